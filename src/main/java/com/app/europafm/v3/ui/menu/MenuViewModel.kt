/*
 * Exposes one LiveData per menu row and fills them all from loadMenuData, which subscribes to six
 * cached repository sources. Every subscription goes into the CompositeDisposable that is also
 * handed to BaseViewModel, so all of them end when the view model is cleared.
 */
package com.app.europafm.v3.ui.menu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.app.europafm.v1.model.ContactData
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.network.models.ContestItem
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.common.network.models.NewsVideoItem
import com.app.europafm.v3.common.network.models.OnAirShowItem
import com.app.europafm.v3.common.network.models.OnAirSongItem
import com.app.europafm.v3.common.network.models.PodcastGroupItem
import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.PlayerRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Fills the menu rows from the data the splash screen preloads: each row shows the first item of
 * its list. A failed request leaves its row as it is.
 */
class MenuViewModel(
    app: Application,
    private val homeRepository: HomeRepository,
    private val contestRepository: ContestRepository,
    private val miscRepository: MiscRepository,
    private val playerRepository: PlayerRepository,
    private val compositeDisposable: CompositeDisposable,
) : BaseViewModel(app, compositeDisposable) {

    val latestArticleEvent = MutableLiveData<NewsItem?>()
    val latestPodcastGroupEvent = MutableLiveData<PodcastGroupItem?>()
    val latestContestEvent = MutableLiveData<ContestItem?>()
    val latestVideoEvent = MutableLiveData<NewsVideoItem?>()
    val nowPlayingOnAirEvent = MutableLiveData<OnAirSongItem?>()
    val currentScheduleEvent = MutableLiveData<OnAirShowItem?>()
    val contactDetailsEvent = MutableLiveData<ContactData?>()

    /**
     * Setting value needs the main thread, so each source must emit there. Calling this again adds
     * new subscriptions beside the old ones.
     */
    fun loadMenuData() {
        // The empty error consumer swallows a failure here instead of passing it to RxJava's
        // global error handler.
        compositeDisposable.add(homeRepository.getFirstLatestCachedNewsItem().subscribe({
            latestArticleEvent.value = it
        }, {}))
        compositeDisposable.add(miscRepository.getCachedPodcasts().subscribe({
            // body() and data may be null, and firstOrNull gives null on an empty list, so the row
            // can receive null.
            latestPodcastGroupEvent.value = it.body()?.data?.firstOrNull()
        }, {}))
        compositeDisposable.add(contestRepository.getCachedContests().subscribe({
            latestContestEvent.value = it.body()?.data?.firstOrNull()
        }, {}))
        compositeDisposable.add(miscRepository.getCachedAllVideos().subscribe({
            latestVideoEvent.value = it.body()?.data?.firstOrNull()
        }, {}))
        compositeDisposable.add(playerRepository.getCachedOnAirData().subscribe({
            // One on-air response fills two rows: the first of lastSongsPlayed and the first of
            // currentShow.
            nowPlayingOnAirEvent.value = it.body()?.lastSongsPlayed?.firstOrNull()
            currentScheduleEvent.value = it.body()?.currentShow?.firstOrNull()
        }, {}))
        compositeDisposable.add(miscRepository.getContactDetails().subscribe({
            // Contact details are a single object, so the whole data object is posted rather than
            // a first item.
            contactDetailsEvent.value = it.body()?.data
        }, {}))
    }
}
