package com.app.europafm.v3.alarms

import android.content.SharedPreferences
import com.app.europafm.v3.common.network.models.ShowItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale

/** Manager that handles processing the alarms states when enabled or disabled (from the user perspective) */
class AlarmsManager(private val gson: Gson,
                    private val sharedPreferences: SharedPreferences,
                    private val alarmsScheduler: AlarmsScheduler) {

    /** KEY for saving the show alarms in SharedPreferences as a JSONString */
    private val KEY_SHOWS_ALARMS: String = "KEY_SHOWS_ALARMS"

    // {ShowId : {Day-Hour : isOn} }
    private val showsAlarmsMap: HashMap<String, HashMap<String, Boolean>>

    /**
     * Alarms are read from preferences only once, here; later writes to the same key by another
     * instance are not seen.
     */
    init {
        val showsAlarmsJSONString = sharedPreferences.getString(KEY_SHOWS_ALARMS, null)
        if (showsAlarmsJSONString.isNullOrEmpty()) {
            showsAlarmsMap = hashMapOf()
        } else {
            val hashMapType = object :
                TypeToken<HashMap<String, HashMap<String, Boolean>>>() {}.type
            showsAlarmsMap = gson.fromJson(showsAlarmsJSONString, hashMapType)
        }
    }

    /**
     * Returns the stored inner map itself, so changes made by a caller alter state without being
     * saved to preferences.
     */
    fun getAlarmsForShow(showId: String): HashMap<String, Boolean>? {
        return showsAlarmsMap[showId]
    }

    /**
     * Disabling stores false instead of removing the entry, so only an entry that is on counts.
     */
    fun isAnyAlarmSetForShow(showId: String): Boolean {
        return getAlarmsForShow(showId)?.containsValue(true) == true
    }

    /** Return true if the alarm is set and on for specific day and hour */
    fun isAlarmSetForShowDayAndHour(showId: String, dayName: String, hourMinute: String): Boolean {
        // The key uses dayName and hourMinute exactly as given, so "Luni" and "luni" are separate
        // entries even though both map to Monday.
        val dayHourKey = getDayHourKey(dayName, hourMinute)

        getAlarmsForShow(showId)?.let { showDaysHourAlarms ->
            if (showDaysHourAlarms[dayHourKey] != null) {

                return showDaysHourAlarms[dayHourKey]!!
            }
        }

        return false
    }

    /** Set the show alarm on or off for specific day and hour */
    fun setAlarmForShow(show: ShowItem, dayName: String, hourMinute: String, enabled: Boolean) {

        // Store the current day-hour alarm value in the alarms hashmap
        val showDaysHourAlarms = getAlarmsForShow(show.id) ?: hashMapOf()
        // Disabling keeps the entry with false rather than removing it;
        // isAlarmSetForShowDayAndHour relies on the stored value, not on presence.
        showDaysHourAlarms[getDayHourKey(dayName, hourMinute)] = enabled

        showsAlarmsMap[show.id] = showDaysHourAlarms

        // Save the shows alarms hashmap in shared preferences
        sharedPreferences.edit().putString(KEY_SHOWS_ALARMS, gson.toJson(showsAlarmsMap)).apply()

        // Set or remove the alarm using WorkManager based on the enabled boolean
        val alarmWorkerTag = "${show.id}-$dayName-$hourMinute"  // Unique worker tag since we can set the alarm for multiple occurrences per show.
                                                                 // We need the tag to be unique to remove the alarm later if needed.
        if (enabled) {
            // Names not listed in getDayOfWeekFromDayName give -1, which is still passed on to the
            // scheduler.
            val showDayOfWeek = getDayOfWeekFromDayName(dayName)
            val showHourOfDay = getHourOfDayFromHourString(hourMinute)
            val showMinuteOfHour = getMinuteOfHourFromHourString(hourMinute)

            alarmsScheduler.setAlarm(show, showDayOfWeek, showHourOfDay, showMinuteOfHour, alarmWorkerTag)
        } else {
            alarmsScheduler.removeAlarmForTag(alarmWorkerTag)
        }
    }

    /** Used to generate the key-part for the alarms storage system for specific day and hour */
    private fun getDayHourKey(dayName: String, hourMinute: String): String {

        return "${dayName}-${hourMinute}"
    }

    /**
     * Expects "H:mm" or "HH:mm"; "07:30" gives 7. Text before the colon that is not a number
     * throws NumberFormatException.
     */
    private fun getHourOfDayFromHourString(hour: String): Int {
        return hour.split(":").first().toInt()
    }

    /**
     * "07:30" gives 30. Without a colon, get(1) throws IndexOutOfBoundsException.
     */
    private fun getMinuteOfHourFromHourString(hour: String): Int {
        return hour.split(":").get(1).toInt()
    }

    private fun getDayOfWeekFromDayName(dayName: String): Int {
        return when (dayName.lowercase(Locale.getDefault())) {
            "Sunday".lowercase() -> Calendar.SUNDAY
            "Duminică".lowercase() -> Calendar.SUNDAY
            "Duminica".lowercase() -> Calendar.SUNDAY
            "Monday".lowercase() -> Calendar.MONDAY
            "Luni".lowercase() -> Calendar.MONDAY
            "Tuesday".lowercase() -> Calendar.TUESDAY
            "Marti".lowercase() -> Calendar.TUESDAY
            "Mar\u0163i".lowercase() -> Calendar.TUESDAY
            "Mar\u021bi".lowercase() -> Calendar.TUESDAY
            "Wednesday".lowercase() -> Calendar.WEDNESDAY
            "Miercuri".lowercase() -> Calendar.WEDNESDAY
            "Thursday".lowercase() -> Calendar.THURSDAY
            "Joi".lowercase() -> Calendar.THURSDAY
            "Friday".lowercase() -> Calendar.FRIDAY
            "Vineri".lowercase() -> Calendar.FRIDAY
            "Saturday".lowercase() -> Calendar.SATURDAY
            "Sambata".lowercase() -> Calendar.SATURDAY
            "Sâmbătă".lowercase() -> Calendar.SATURDAY
            else -> -1
        }
    }
}
