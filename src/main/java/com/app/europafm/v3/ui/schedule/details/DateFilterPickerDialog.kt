/*
 * A dialog for picking a month and a year. The chosen values go to onDateTimeSelected, together
 * with the month's name from the months_of_year array. The caller must set the callback before the
 * Filter tap; if it is null, the choice is dropped but the dialog still closes.
 */
package com.app.europafm.v3.ui.schedule.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.app.europafm.R
import org.koin.standalone.KoinComponent

class DateFilterPickerDialog : DialogFragment(), KoinComponent {
    var onDateTimeSelected: OnDateTimeSelected? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_date_picker, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only month and year are picked, so the day field is hidden
        requireView().findViewById<DatePicker>(R.id.datePicker).findViewById<View>(resources.getIdentifier("day", "id", "android")).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.tvFilter).setOnClickListener{
            val monthNames = resources.getStringArray(R.array.months_of_year)
            requireView().findViewById<DatePicker>(R.id.datePicker).also {
                val year = it.year
                val month = it.month
                // DatePicker months start at zero, so the value indexes the array directly. For
                // example, March gives month 2 and monthNames[2]. The array needs all twelve names
                // in calendar order.
                val monthName = monthNames[month]
                // The month is passed on still zero-based.
                onDateTimeSelected?.onDateSelected(year, month, monthName)
            }

            // The dialog closes only after the callback has run.
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.tvFilterCancel).setOnClickListener { dismiss() }
    }
}
