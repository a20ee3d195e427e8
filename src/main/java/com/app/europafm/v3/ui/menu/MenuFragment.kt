/*
 * Builds the menu screen, where each section shows a preview card and a tap on a card is passed to
 * the host activity. On view creation it sets up the toolbar and fills the static settings text.
 * It then attaches the click handlers and subscribes to the view model's LiveData events. Finally
 * it stops the loading layout and asks the view model to load the menu data. Each observer fills
 * in its own card only when a non-null value arrives.
 */
package com.app.europafm.v3.ui.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.europafm.R
import com.app.europafm.databinding.FragmentMenuV2Binding
import com.app.europafm.v3.base.BaseFragment
import com.app.europafm.v3.common.FirebaseScreenNamesConstants
import com.app.europafm.v3.common.PATTERN_DATE_DAY
import com.app.europafm.v3.common.PATTERN_DATE_DAY_HOUR
import com.app.europafm.v3.common.getFormattedDate
import com.app.europafm.v3.common.views.LoadingLayout
import com.bumptech.glide.Glide

class MenuFragment : BaseFragment<FragmentMenuV2Binding, MenuViewModel>(MenuViewModel::class) {
    companion object {
        fun newInstance(): MenuFragment = MenuFragment()
    }

    /**
     * Stays null unless the host context implements OnMenuListener; while it is null, every card
     * tap does nothing because of the safe calls.
     */
    private var onMenuListener: OnMenuListener? = null
    override var bindingLayoutId: Int = R.layout.fragment_menu_v2
    override fun getScreenName(): String = FirebaseScreenNamesConstants.SCREEN_MENU

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the attaching context is checked, so a host that does not implement the interface
        // gets no callbacks and no error.
        if (context is OnMenuListener) onMenuListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSettingsLabel()
        setActions()
        // Observers are bound to viewLifecycleOwner here, before loadMenuData runs, so they stop
        // when the view is destroyed and are never left attached to a dead view.
        observeData()
        // The loading layout is stopped right away instead of when data arrives, so cards start
        // with their layout defaults and fill in one at a time as events come in.
        requireView().findViewById<LoadingLayout>(R.id.loadingLayout)
            .stopLoading()
        viewModel.loadMenuData()
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).run {
            setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The home button is shown with a close icon instead of the default back arrow.
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * Each of the nine cards calls exactly one listener callback; the view model is not involved
     * in navigation.
     */
    private fun setActions() = with(requireView()) {
        findViewById<ConstraintLayout>(R.id.cl_menu_news).setOnClickListener {
            onMenuListener?.onNewsClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_podcast).setOnClickListener {
            onMenuListener?.onPodcastClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_contest).setOnClickListener {
            onMenuListener?.onContestClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_video).setOnClickListener {
            onMenuListener?.onVideoClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_playlist).setOnClickListener {
            onMenuListener?.onPlaylistClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_schedule).setOnClickListener {
            onMenuListener?.onScheduleClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_set_alarm).setOnClickListener {
            onMenuListener?.onSetAlarmClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_settings).setOnClickListener {
            onMenuListener?.onSettingsClicked()
        }

        findViewById<ConstraintLayout>(R.id.cl_menu_contact).setOnClickListener {
            onMenuListener?.onContactClicked()
        }
    }

    private fun observeData() {
        viewModel.latestArticleEvent.observe(viewLifecycleOwner) {
            // A null emission is skipped, so the card keeps whatever it showed before.
            it?.let { dto ->
                Glide.with(requireContext()).load(dto.imageUrl)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.iv_menu_news))
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_news_date).text =
                    getFormattedDate(dto.dateTimestamp, PATTERN_DATE_DAY_HOUR)
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_news_headline).text =
                    dto.headline
            }
        }

        viewModel.latestPodcastGroupEvent.observe(viewLifecycleOwner) { groupDto ->
            groupDto?.let {
                // Only the first podcast in the group is shown; an empty list leaves the card
                // unchanged.
                it.podcasts.firstOrNull()?.let { dto ->
                    Glide.with(requireContext()).load(dto.imageUrl)
                        .into(requireView().findViewById<AppCompatImageView>(R.id.iv_menu_podcast))
                    // The podcast's day is joined with the group's scheduleHours, giving text
                    // shaped like "<day> / <scheduleHours>".
                    val date =
                        "${getFormattedDate(dto.dateTimestamp, PATTERN_DATE_DAY)} / ${groupDto.scheduleHours}"
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menu_podcast_date).text =
                        date
                    requireView().findViewById<AppCompatTextView>(R.id.tv_menu_podcast_headline).text =
                        dto.name
                }
            }
        }

        viewModel.latestContestEvent.observe(viewLifecycleOwner) {
            it?.let { dto ->
                Glide.with(requireContext()).load(dto.imageUrl)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.iv_menu_contest))
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_contest_date).text =
                    dto.contestTime
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_contest_headline).text =
                    dto.headline
            }
        }

        viewModel.latestVideoEvent.observe(viewLifecycleOwner) {
            it?.let { dto ->
                Glide.with(requireContext()).load(dto.imageUrl)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.iv_menu_video))
                // The video card has no date field; only the image and the headline are filled in.
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_video_headline).text =
                    dto.headline
            }
        }

        viewModel.nowPlayingOnAirEvent.observe(viewLifecycleOwner) {
            it?.let { dto ->
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_playlist_headline).text =
                    "${dto.artistName} - ${dto.trackName}"
            }
        }

        viewModel.currentScheduleEvent.observe(viewLifecycleOwner) {
            it?.let { dto ->
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_schedule_date).text =
                    dto.showHours
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_schedule_headline).text =
                    dto.showName
            }
        }

        viewModel.contactDetailsEvent.observe(viewLifecycleOwner) {
            it?.let { dto ->
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_contact_date).text =
                    dto.telefon
                requireView().findViewById<AppCompatTextView>(R.id.tv_menu_contact_headline).text =
                    dto.adresa
            }
        }
    }

    private fun setupSettingsLabel() {
        // The settings card text comes from three string resources, one per line, and does not
        // depend on the view model.
        val newLine = "\n"
        val pushNotificationsLabel =
            getString(R.string.menu_label_settings_title_push_notifications)
        val tncLabel = getString(R.string.menu_label_settings_title_terms_conditions)
        val gdprLabel = getString(R.string.menu_label_settings_title_gdpr)
        val labelText = "$pushNotificationsLabel$newLine$tncLabel$newLine$gdprLabel"

        requireView().findViewById<AppCompatTextView>(R.id.tv_menu_settings_headline).text =
            labelText
    }
}
