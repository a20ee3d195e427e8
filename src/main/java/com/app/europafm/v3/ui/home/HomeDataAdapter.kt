/*
 * Builds the home screen as a vertical list of widgets, one row per section that has data: slider,
 * breaking news, recommended news, sponsored post, contests, podcasts and up to three extra
 * categories. The init block decides once which rows exist and in what order, storing their view
 * type ids in listOfItemTypes. getItemViewType and getItemCount read only that list.
 * onCreateViewHolder inflates a container layout per type, and onBindViewHolder hands the matching
 * data to the holder, along with the listener given to the constructor.
 */
package com.app.europafm.v3.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R
import com.app.europafm.v3.common.network.models.HomeData
import com.app.europafm.v3.common.network.models.NewsItem

/**
 * View type ids. Only TYPE_BREAKING_NEWS and TYPE_RECOMMENDED_NEWS are visible outside this file;
 * they are also passed to the news holder's bind.
 */
private const val TYPE_SLIDER = 1
const val TYPE_BREAKING_NEWS = 2
const val TYPE_RECOMMENDED_NEWS = 3
private const val TYPE_ACTIVE_CONTESTS = 4
private const val TYPE_PODCASTS = 5
private const val TYPE_EXTRA_CATEGORY1 = 6
private const val TYPE_EXTRA_CATEGORY2 = 7
private const val TYPE_EXTRA_CATEGORY3 = 8
private const val TYPE_SPONSORED_AD = 9

class HomeDataAdapter(
    private val sliderDataSet: List<NewsItem>?,
    private val breakingDataSet: List<NewsItem>?,
    private val homeData: HomeData?,
    private val onNewsWidgetListener: OnNewsWidgetListener,
    private val onContestWidgetListener: OnContestWidgetListener,
    private val onPodcastWidgetListener: OnPodcastWidgetListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row n of the list shows the widget whose type is listOfItemTypes[n]. For example, with an
     * empty slider list, a non-empty breaking list and a null homeData, this holds
     * [TYPE_BREAKING_NEWS] and the adapter has one row.
     */
    private val listOfItemTypes = arrayListOf<Int>()

    /**
     * The order of these checks is the row order on screen, not the numeric order of the ids. The
     * sponsored post (id 9) comes right after recommended news and before contests. List sections
     * are added only when non-empty; the sponsored post and extra categories only need to be
     * non-null.
     */
    init {
        if (!sliderDataSet.isNullOrEmpty()) {
            listOfItemTypes.add(TYPE_SLIDER)
        }
        if (!breakingDataSet.isNullOrEmpty()) {
            listOfItemTypes.add(TYPE_BREAKING_NEWS)
        }
        // When homeData is null, the safe call yields null, so isNullOrEmpty covers both a missing
        // homeData and a missing or empty list.
        if (!homeData?.latestNews.isNullOrEmpty()) {
            listOfItemTypes.add(TYPE_RECOMMENDED_NEWS)
        }
        if (homeData?.sponsoredPost != null) {
            listOfItemTypes.add(TYPE_SPONSORED_AD)
        }
        if (!homeData?.activeContests.isNullOrEmpty()) {
            listOfItemTypes.add(TYPE_ACTIVE_CONTESTS)
        }
        if (!homeData?.recentPodcasts.isNullOrEmpty()) {
            listOfItemTypes.add(TYPE_PODCASTS)
        }
        if (homeData?.extraCategory1 != null) {
            listOfItemTypes.add(TYPE_EXTRA_CATEGORY1)
        }
        if (homeData?.extraCategory2 != null) {
            listOfItemTypes.add(TYPE_EXTRA_CATEGORY2)
        }
        if (homeData?.extraCategory3 != null) {
            listOfItemTypes.add(TYPE_EXTRA_CATEGORY3)
        }

    }

    /**
     * viewType always comes from getItemViewType, so the else branch is reached only for an id not
     * handled here. Six types share item_home_widget_news_container and HomeNewsWidgetViewHolder,
     * so RecyclerView may reuse one holder across those rows. Only holders of the same view type
     * are reused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_SLIDER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_slider_container, parent, false
                )
                HomeSliderWidgetViewHolder(view, onNewsWidgetListener)
            }
            TYPE_BREAKING_NEWS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }
            TYPE_RECOMMENDED_NEWS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }

            TYPE_ACTIVE_CONTESTS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_contests_container, parent, false
                )
                HomeContestsWidgetViewHolder(view, onContestWidgetListener)
            }

            TYPE_PODCASTS -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_podcasts_container, parent, false
                )
                HomePodcastsWidgetViewHolder(view, onPodcastWidgetListener)
            }

            // The sponsored post is shown in the same news container as the news lists.
            TYPE_SPONSORED_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }

            TYPE_EXTRA_CATEGORY1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }
            TYPE_EXTRA_CATEGORY2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }
            TYPE_EXTRA_CATEGORY3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_home_widget_news_container, parent, false
                )
                HomeNewsWidgetViewHolder(view, onNewsWidgetListener)
            }
            else -> throw IllegalStateException("Non-existing type to create viewHolder")
        }
    }

    /**
     * Each !! relies on init: a type is in listOfItemTypes only if its data passed the null or
     * empty check there. Any new type must be added in both places, or this call throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            TYPE_SLIDER -> {
                (holder as HomeSliderWidgetViewHolder).bind(sliderDataSet!!)
            }
            // Breaking and recommended news pass their type id to the holder. The sponsored post
            // and extra category rows use the one-argument bind instead.
            TYPE_BREAKING_NEWS ->{
                (holder as HomeNewsWidgetViewHolder).bind(breakingDataSet!!, TYPE_BREAKING_NEWS)
            }
            TYPE_RECOMMENDED_NEWS ->{
                (holder as HomeNewsWidgetViewHolder).bind(homeData!!.latestNews!!, TYPE_RECOMMENDED_NEWS)
            }
            TYPE_ACTIVE_CONTESTS ->{
                (holder as HomeContestsWidgetViewHolder).bind(homeData!!.activeContests!!)
            }
            TYPE_PODCASTS ->{
                (holder as HomePodcastsWidgetViewHolder).bind(homeData!!.recentPodcasts!!)
            }
            TYPE_SPONSORED_AD ->{
                (holder as HomeNewsWidgetViewHolder).bind(homeData!!.sponsoredPost!!)
            }
            TYPE_EXTRA_CATEGORY1 ->{
                (holder as HomeNewsWidgetViewHolder).bind(homeData!!.extraCategory1!!)
            }
            TYPE_EXTRA_CATEGORY2 ->{
                (holder as HomeNewsWidgetViewHolder).bind(homeData!!.extraCategory2!!)
            }
            TYPE_EXTRA_CATEGORY3 ->{
                (holder as HomeNewsWidgetViewHolder).bind(homeData!!.extraCategory3!!)

            }
            else -> throw IllegalStateException("Non-existing type for bind")
        }
    }

    /**
     * RecyclerView asks only for positions below getItemCount, so this index stays within the
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return listOfItemTypes[position]
    }
    override fun getItemCount(): Int {
        return listOfItemTypes.size
    }
}
