/*
 * The day name and the list of shows for one day, as parsed from a schedule response.
 */
package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class ScheduleData (
    @SerializedName("day")
    val dayName: String,
    @SerializedName("current_day")
    val currentDay: Int,
    @SerializedName("shows")
    val showItemsList: List<ShowItem>
) {
    /**
     * Only the exact value 1 counts as today, so 0 or 2 both give false.
     */
    val isToday get() = currentDay == 1
}
