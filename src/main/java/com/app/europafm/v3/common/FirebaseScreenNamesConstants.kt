/*
 * Holds one screen name string per app screen as companion properties. Names of more than one word
 * keep their spaces, for example "News details", so they must be passed exactly as written.
 */
package com.app.europafm.v3.common

class FirebaseScreenNamesConstants {
    
    companion object {
        
        /**
         * These are plain val rather than const val, so Java code reads them through getters on
         * the Companion object.
         */
        val SCREEN_SPLASH = "Splash"
        val SCREEN_GDPR = "Gdpr"
        val SCREEN_MENU = "Menu"
        val SCREEN_HOME = "Home"
        val SCREEN_NEWS = "News"
        val SCREEN_NEWS_DETAILS = "News details"
        val SCREEN_TIMELINE = "Timeline"
        val SCREEN_PODCASTS = "Podcasts"
        val SCREEN_CONTESTS = "Contests"
        val SCREEN_SCHEDULE = "Schedule"
        val SCREEN_SCHEDULE_DETAILS = "Schedule details"
        val SCREEN_VIDEOS = "Videos"
        val SCREEN_BROWSER = "Browser"
        val SCREEN_PLAYER = "Player"
        val SCREEN_PLAYER_OPTIONS = "Player options"
        val SCREEN_LAST_SONGS = "Last songs"
        val SCREEN_SNOOZE = "Snooze"
        val SCREEN_CONTACT = "Contact"
        val SCREEN_SETTINGS = "Settings"
        
    }
    
}
