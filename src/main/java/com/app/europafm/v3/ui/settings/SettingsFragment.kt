/*
 * Runs the settings screen, which has a push notification switch, two links to legal pages and a
 * back arrow. onViewCreated builds a SettingsManager, restores the switch from it, then wires the
 * toolbar and click listeners and finally stops the loading overlay. Toggling the switch updates
 * the OneSignal subscription and the stored preference together. The icons forward their clicks to
 * the text rows, so each page is opened from one place. The host activity must be a MainActivity
 * for the links to work.
 */
package com.app.europafm.v3.ui.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.app.europafm.R
import com.app.europafm.databinding.FragmentSettingsV2Binding
import com.app.europafm.v1.storage.SettingsManager
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.views.LoadingLayout
import com.app.europafm.v3.ui.MainActivity
import com.onesignal.OneSignal

/**
 * Top-level and public, so other code can open the same page; the information note address below
 * is private to this file.
 */
const val PRIVACY_POLICY_URL = "https://www.radio.example/politica-de-confidentialitate/"

private const val INFORMATION_NOTE_URL = "https://www.radio.example/nota-de-informare-cu-privire-la-prelucrarea-datelor-personale/"

class SettingsFragment : BaseFragment<FragmentSettingsV2Binding, SettingsViewModel>(SettingsViewModel::class) {
    override var bindingLayoutId = R.layout.fragment_settings_v2

    private lateinit var settingsManager: SettingsManager

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener set in setActions uses this manager, so it must be created before
        // setActions runs.
        settingsManager = SettingsManager(requireContext())

        // The switch starts from the locally stored preference, not from the push service's own
        // state.
        requireView().findViewById<SwitchCompat>(R.id.swPush).isChecked = settingsManager.hasNotificationsEnabled()

        setupToolbar()
        setActions()
        requireView().findViewById<LoadingLayout>(R.id.loadingLayout).stopLoading()
    }


    private fun setupToolbar() {
        requireView().findViewById<AppCompatTextView>(R.id.tvToolbarTitle).setText(R.string.title_settings_v2)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            // The title is hidden because tvToolbarTitle already shows it.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                // onBackPressed belongs to the activity through the apply receiver, and it runs
                // 100 ms later on the main looper instead of immediately.
                Handler(Looper.getMainLooper()).postDelayed({ onBackPressed() }, 100)
            }
        }
    }

    private fun setActions() {
        requireView().findViewById<SwitchCompat>(R.id.swPush).setOnClickListener {
            // By the time the click listener runs, isChecked already holds the toggled state, and
            // that value goes to both the push service and the local settings so they stay in
            // step.
            OneSignal.setSubscription(requireView().findViewById<SwitchCompat>(R.id.swPush).isChecked)
            settingsManager.setNotificationsEnabled(requireView().findViewById<SwitchCompat>(R.id.swPush).isChecked)
        }
        // Casting to MainActivity throws a ClassCastException if the fragment is hosted by any
        // other activity.
        requireView().findViewById<AppCompatTextView>(R.id.tvPrivacy).setOnClickListener { (requireActivity() as MainActivity).showWebBrowser(PRIVACY_POLICY_URL) }
        requireView().findViewById<AppCompatTextView>(R.id.tvInfo).setOnClickListener { (requireActivity() as MainActivity).showWebBrowser(INFORMATION_NOTE_URL) }
        // performClick reuses the text row's listener, so the icon opens the same page as the
        // text.
        requireView().findViewById<AppCompatImageView>(R.id.ivPrivacy).setOnClickListener { requireView().findViewById<AppCompatTextView>(R.id.tvPrivacy).performClick() }
        requireView().findViewById<AppCompatImageView>(R.id.ivGoToPrivacy).setOnClickListener { requireView().findViewById<AppCompatTextView>(R.id.tvPrivacy).performClick() }
        requireView().findViewById<AppCompatImageView>(R.id.ivInfo).setOnClickListener { requireView().findViewById<AppCompatTextView>(R.id.tvInfo).performClick() }
        requireView().findViewById<AppCompatImageView>(R.id.ivGoToInfo).setOnClickListener { requireView().findViewById<AppCompatTextView>(R.id.tvInfo).performClick() }
    }
}
