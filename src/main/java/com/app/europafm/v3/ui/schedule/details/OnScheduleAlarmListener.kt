/*
 * Gets a schedule entry and its reminder switch state, read at the moment of the tap.
 */
package com.app.europafm.v3.ui.schedule.details

import com.app.europafm.v3.common.network.models.ShowItemScheduleData

interface OnScheduleAlarmListener {
    fun onScheduleAlarmClicked(showScheduleItem: ShowItemScheduleData, isEnabled: Boolean)
}
