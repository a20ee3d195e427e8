/*
 * App-wide constant values: the site address, a notification extra key and two interval lengths.
 */
package com.app.europafm.v1.util;

public class Constants {

    public static final String URL_EUROPA_FM = "http://radio.example/";

    public static final String EXTRA_NOTIFICATION_DATA = "notification_data";

    public static final long HEADLINE_SLIDE_INTERVAL = 5000;

    public static final long PLAYER_REFRESH_INTERVAL = 10000;
}
