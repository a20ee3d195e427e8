/*
 * Shows the list of recently played songs. It wires the close button, starts observing the view
 * model's track info, and only then asks for that data to load. The observer is tied to the view's
 * lifecycle. Each non-null emission that carries a song list rebuilds the list with a fresh
 * adapter and layout manager, naming the first current show on the now-live row.
 */
package com.app.europafm.v3.ui.player.options

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.R
import com.app.europafm.databinding.FragmentPlayerPlaylistBinding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.ui.player.full.PlayerViewModel

class PlayerPlaylistFragment : BaseFragment<FragmentPlayerPlaylistBinding, PlayerViewModel>(
    PlayerViewModel::class
) {

    override var bindingLayoutId: Int = R.layout.fragment_player_playlist

    override fun getScreenName(): String {
        return FirebaseScreenNamesConstants.SCREEN_LAST_SONGS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActions()
        observeData()
        viewModel.loadTrackInfoData()
    }

    private fun setActions() {
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeData() {
        viewModel.trackInfoDataEvent.observe(viewLifecycleOwner) {
            // Null emissions are ignored, and so is data without a song list. In both cases the
            // list shown before stays in place.
            it ?: return@observe
            it.lastSongsPlayed?.let { lastSongsPlayed ->
                requireView().findViewById<RecyclerView>(R.id.rvPlayerPlaylist).layoutManager =
                    LinearLayoutManager(requireContext())
                // Each emission replaces the adapter. With no show on air the now-live row names
                // none.
                requireView().findViewById<RecyclerView>(R.id.rvPlayerPlaylist).adapter =
                    PlayerPlaylistAdapter(lastSongsPlayed, it.currentShow?.firstOrNull()?.showName.orEmpty())
            }
        }
    }
}
