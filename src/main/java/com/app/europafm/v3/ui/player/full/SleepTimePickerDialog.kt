/*
 * Lets the user pick a sleep delay, using a 24-hour TimePicker as an hours-and-minutes duration
 * that starts at 0:00. The picker's change listener keeps the selection in two fields. The start
 * button converts them to milliseconds and passes the result to onSleepTimeSelectedListener, the
 * stop button asks the listener to cancel the timer, and the cancel button does neither; all three
 * close the dialog. With no listener set, the buttons only dismiss it.
 */
package com.app.europafm.v3.ui.player.full

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.app.europafm.R
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.standalone.KoinComponent

class SleepTimePickerDialog : DialogFragment(), KoinComponent {

    var onSleepTimeSelectedListener: OnSleepTimeSelectedListener? = null
    private var selectedHour = 0
    private var selectedMinute = 0

    override fun onResume() {
        super.onResume()
        // Reports the sleep screen to Firebase Analytics each time the dialog resumes.
        FirebaseAnalytics.getInstance(requireActivity().applicationContext).setCurrentScreen(requireActivity(), FirebaseScreenNamesConstants.SCREEN_SNOOZE, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_sleep_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TimePicker>(R.id.timePicker).currentHour = 0
        requireView().findViewById<TimePicker>(R.id.timePicker).currentMinute = 0
        requireView().findViewById<TimePicker>(R.id.timePicker).setIs24HourView(true)

        // Only changes are recorded, so an untouched picker leaves both fields at 0.
        requireView().findViewById<TimePicker>(R.id.timePicker).setOnTimeChangedListener { _: TimePicker?, hour: Int, minute: Int ->
            selectedHour = hour
            selectedMinute = minute

        }

        requireView().findViewById<AppCompatButton>(R.id.tvTimerStart).setOnClickListener {
            // Hours and minutes become milliseconds; for example, 1 h 30 min gives 3600000 +
            // 1800000 = 5400000. Long literals keep the multiplication in Long.
            onSleepTimeSelectedListener?.onSleepTimeSelected((selectedHour * 60 * 60 * 1000L) + (selectedMinute * 60 * 1000L))
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.tvTimerStop).setOnClickListener {
            onSleepTimeSelectedListener?.onStopSleepTimer()
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.tvTimerCancel).setOnClickListener {
            dismiss()
        }
    }

}
