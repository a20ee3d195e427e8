/*
 * Links a show to a day and hour range, with a mutable selection flag.
 */
package com.app.europafm.v3.common.network.models

data class ShowItemScheduleData (
    val showId: String,
    val dayName: String,
    val hoursInterval: String,
    var isSelected: Boolean) {

}
