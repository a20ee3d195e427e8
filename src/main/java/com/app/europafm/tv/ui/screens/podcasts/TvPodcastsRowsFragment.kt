/*
 * Shows podcast groups as leanback rows of cards and switches playback between a podcast and the
 * live stream when a card is clicked. onCreate asks the view model to load all podcasts, and
 * onViewCreated subscribes to the success event. That event rebuilds every row and marks the
 * podcast already streaming as playing. The click listener reads the activity's streaming podcast
 * to choose between starting a podcast and returning to live. It keeps the last changed card in
 * selectedPodcastViewHolder, so the old card's icon can be reset later.
 */
package com.app.europafm.tv.ui.screens.podcasts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import com.app.europafm.tv.ui.TvMainActivity
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.ui.podcast.PodcastViewModel
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvPodcastsRowsFragment : RowsSupportFragment(), KoinComponent {

    /**
     * Injected lazily through Koin, so the view model is resolved on first use in onCreate.
     */
    private val viewModel by inject<PodcastViewModel>()

    /**
     * Outer adapter with one ListRow per podcast group; the small zoom factor enlarges the focused
     * card.
     */
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL))

    /**
     * Card whose icon the click listener last changed; it stays null until the first podcast card
     * is clicked.
     */
    private var selectedPodcastViewHolder: PodcastItemPresenter.PodcastTvItemViewHolder? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadAllPodcasts()
    }

    /**
     * Runs at construction, before onCreate, so the adapter and the click listener are in place
     * before the rows view is built.
     */
    init {
        adapter = rowsAdapter
        onItemViewClickedListener = object : OnItemViewClickedListener {
            override fun onItemClicked(
                itemViewHolder: Presenter.ViewHolder?,
                item: Any?,
                rowViewHolder: RowPresenter.ViewHolder?,
                row: Row?
            ) {
                if (item is PodcastItemWrapper) {
                    val mainActivity = getMainActivity()
                    // The streaming podcast decides the branch: a match with the clicked podcast
                    // returns to live, and anything else, including null, starts this podcast.
                    val currentPlayingPodcast = mainActivity.getStreamingPodcast()

                    // the podcast already streaming was clicked again: switch back to the live stream
                    if (currentPlayingPodcast != null && currentPlayingPodcast == item.podcastItem) {
                        mainActivity.onStreamLiveClicked()

                        // Both the previously tracked card and the clicked card are set to the
                        // play icon, and the clicked card becomes the tracked one.
                        selectedPodcastViewHolder?.setIsPlaying(false)

                        selectedPodcastViewHolder = itemViewHolder as PodcastItemPresenter.PodcastTvItemViewHolder

                        selectedPodcastViewHolder?.setIsPlaying(false)

                    } else {
                        mainActivity.onStreamPodcastClicked(item.podcastItem)

                        // Reset the old card first so that only the new card shows the pause icon;
                        // a card marked playing when the rows loaded was never clicked, so it is
                        // reset through its row's adapter.
                        selectedPodcastViewHolder?.setIsPlaying(false)
                        clearPlayingCards()

                        // The cast assumes the clicked card came from PodcastItemPresenter, as
                        // every card built by createPodcastsRow does.
                        selectedPodcastViewHolder = itemViewHolder as PodcastItemPresenter.PodcastTvItemViewHolder
                        selectedPodcastViewHolder?.setIsPlaying(true)
                    }
                } else {
                    Toast.makeText(activity, "Implement click handler", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing here ties the subscription to viewLifecycleOwner, so it stops when the view is
        // destroyed and starts again when the view is recreated.
        observeData()
    }

    private fun observeData() {
        viewModel.loadAllPodcastsSuccessEvent.observe(
            viewLifecycleOwner,
            Observer { podcastsGroupList ->
                if (!podcastsGroupList.isNullOrEmpty()) {
                    val currentPlayingPodcast = getMainActivity().getStreamingPodcast()

                    // Clearing first makes a repeated success event replace the rows instead of
                    // appending to them. The streaming podcast is read only once, so every row is
                    // compared against the same podcast.
                    rowsAdapter.removeItems(0, rowsAdapter.size())
                    podcastsGroupList.forEach {
                        rowsAdapter.add(createPodcastsRow(it, currentPlayingPodcast))
                    }
                }
            }
        )
    }

    /**
     * Builds one row for a group. Each podcast becomes a wrapper whose flag is true only when it
     * equals the streaming podcast; with nothing streaming, for example, every card starts with
     * the play icon.
     */
    private fun createPodcastsRow(
        podcastGroupItem: PodcastGroupItem,
        currentPlayingPodcast: PodcastItem?
    ): Row {
        val podcastRowAdapter = ArrayObjectAdapter(PodcastItemPresenter())
        val podcastsRow = PodcastsRow(podcastGroupItem.groupName, podcastGroupItem.podcasts)

        podcastGroupItem.podcasts.forEach {
            // items without a shortDescription fall back to the group's one
            if (it.shortDescription.isNullOrEmpty()) {
                // This changes the PodcastItem object itself rather than a copy.
                it.shortDescription = podcastGroupItem.shortDescription
            }

            val isPlaying = currentPlayingPodcast?.equals(it) ?: false

            podcastRowAdapter.add(PodcastItemWrapper(it, isPlaying))
        }

        return PodcastsRowList(podcastRowAdapter, podcastsRow)
    }

    /**
     * Replaces every wrapper flagged as playing with a copy flagged false.
     * ArrayObjectAdapter.replace makes the row rebind that card, which resets its icon. For
     * example, a card marked playing at load in the second row is swapped for an unflagged copy.
     * The casts assume every row is a ListRow backed by an ArrayObjectAdapter that holds only
     * wrappers.
     */
    private fun clearPlayingCards() {
        for (rowIndex in 0 until rowsAdapter.size()) {
            val cards = (rowsAdapter.get(rowIndex) as ListRow).adapter as ArrayObjectAdapter
            for (cardIndex in 0 until cards.size()) {
                val wrapper = cards.get(cardIndex) as PodcastItemWrapper
                if (wrapper.isPlaying) cards.replace(cardIndex, wrapper.copy(isPlaying = false))
            }
        }
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast fails under any other
     * host, so this fragment works only inside TvMainActivity.
     */
    private fun getMainActivity(): TvMainActivity {
        return requireActivity() as TvMainActivity
    }
}
