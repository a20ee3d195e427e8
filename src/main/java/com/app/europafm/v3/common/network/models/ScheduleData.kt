package com.app.europafm.v3.common.network.models

import com.google.gson.annotations.SerializedName

data class ScheduleData (
    @SerializedName("day")
    val dayName: String,
    @SerializedName("current_day")
    val isToday: Int,
    @SerializedName("shows")
    val showItemsList: List<ShowItem>
) {
    /**
     * current_day arrives as an integer; only 1 counts as today.
     */
    val isTodayFlag get() = isToday == 1
}
