/*
 * Presents the player's options menu: close, last songs, sleep timer, show details, alarm and
 * share. Each click goes to one of three places: the shared PlayerViewModel, the hosting activity
 * through OnPlayerListener, or a sleep-timer dialog. The show-details, alarm and share buttons
 * read the track info cached in the view model at the moment of the click. For that reason
 * onViewCreated asks the view model to load that cache before the buttons are wired.
 */
package com.app.europafm.v3.ui.player.options

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentPlayerOptionsBinding
import com.app.europafm.v1.util.Utils
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.ui.player.full.OnPlayerListener
import com.app.europafm.v3.ui.player.full.OnSleepTimeSelectedListener
import com.app.europafm.v3.ui.player.full.PlayerViewModel
import com.app.europafm.v3.ui.player.full.SleepTimePickerDialog

class PlayerOptionsFragment : BaseFragment<FragmentPlayerOptionsBinding, PlayerViewModel>(
    PlayerViewModel::class
) {

    override var bindingLayoutId: Int = R.layout.fragment_player_options
    /**
     * Set only when the host context implements OnPlayerListener. Otherwise the last-songs and
     * show-details clicks reach no listener.
     */
    private var onPlayerListener: OnPlayerListener? = null

    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_PLAYER_OPTIONS
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPlayerListener) {
            onPlayerListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads happen later through trackInfoDataEvent.value with no observer, so a click made
        // before this data arrives does nothing.
        viewModel.loadCachedTrackInfoData()
        setActions()
    }

    private fun setActions() {
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvLastSongs).setOnClickListener {
            onPlayerListener?.onPlayerPlaylistClicked()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSetSleep).setOnClickListener {
            // A new dialog is built on every click. Its callbacks pass the chosen milliseconds, or
            // a stop request, straight to the view model.
            val dialog = SleepTimePickerDialog()
            dialog.onSleepTimeSelectedListener = object : OnSleepTimeSelectedListener {
                override fun onSleepTimeSelected(millisecondToSleep: Long) {
                    viewModel.onSleepInSelected(millisecondToSleep)
                }

                override fun onStopSleepTimer() {
                    viewModel.stopSleepCountDown()
                }
            }
            dialog.show(childFragmentManager, null)
        }

        // Acts only if cached data, a first current show and its id are all present. It then
        // closes this screen first and hands the id to the host afterwards.
        requireView().findViewById<AppCompatTextView>(R.id.tvShowDetails).setOnClickListener {
            (viewModel.trackInfoDataEvent.value)?.let { trackInfoData ->
                trackInfoData.currentShow?.firstOrNull()?.id?.let { currentShowId ->
                    requireActivity().onBackPressed()
                    onPlayerListener?.onShowDetailsClicked(currentShowId)
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvSetAlarm).setOnClickListener {
            // Reuses the show-details handler, so this button leads to the same show-details
            // navigation and does nothing when that one does nothing.
            requireView().findViewById<AppCompatTextView>(R.id.tvShowDetails).performClick()
        }

        // Shares the URL of the first current show. A null at any step skips sharing without any
        // feedback.
        requireView().findViewById<AppCompatTextView>(R.id.tvShareShow).setOnClickListener {
            (viewModel.trackInfoDataEvent.value)?.let { trackInfoData ->
                trackInfoData.currentShow?.firstOrNull()?.url?.let { currentShowUrl ->
                    Utils.share(
                        requireContext(), currentShowUrl
                    )
                }
            }
        }
    }
}
