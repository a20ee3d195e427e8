/*
 * Shared string constants: the app preferences file name and its keys, date format patterns, and
 * the keys and type codes used for notification data.
 */
package com.app.europafm.v3.common

/// App preferences
const val APP_PREFERENCES = "APP_PREFERENCES"
/// Keys
const val KEY_ACCEPTED_GDPR_TIMESTAMP = "KEY_ACCEPTED_GDPR_TIMESTAMP"
const val KEY_SHOWS_ALARMS = "KEY_SHOWS_ALARMS"
const val KEY_AUTOPLAY_ENABLED = "KEY_AUTOPLAY_ENABLED"

/// Date patterns
const val PATTERN_DATE_DAY = "dd.MM.yyyy"
const val PATTERN_DATE_DAY_HOUR = "dd.MM.yyyy / HH:mm"
const val PATTERN_DATE_DAY_NAME_DATE = "EEEE / dd.MM.yyyy"

const val NOTIFICATION_KEY_ID = "id"
const val NOTIFICATION_KEY_URL = "url"
const val NOTIFICATION_KEY_TYPE = "type"

/**
 * Type codes are strings, so they are matched against incoming values as text, not numbers.
 */
const val NOTIFICATION_TYPE_HOME = "100"
const val NOTIFICATION_TYPE_NEWS = "200"
const val NOTIFICATION_TYPE_PODCASTS = "300"
