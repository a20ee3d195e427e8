/*
 * Gets the year picked, the month counted from zero, and that month's name.
 */
package com.app.europafm.v3.ui.schedule.details

interface OnDateTimeSelected {
    fun onDateSelected(year: Int, month: Int, monthName: String)
}
