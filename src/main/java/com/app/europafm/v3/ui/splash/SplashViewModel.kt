/*
 * Starts eight repository loads in parallel and counts each one as it ends, whether it succeeded
 * or failed. When the count reaches the total, it publishes through dataLoadedEvent the activity
 * class to open next. MainActivity is the default, and the GDPR result can switch it to
 * GdprActivity. The stored GDPR acceptance time is read before any load starts, so the GDPR
 * comparison always uses it.
 */
package com.app.europafm.v3.ui.splash

import android.app.Application
import android.content.SharedPreferences
import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.repositories.ContestRepository
import com.app.europafm.v3.repositories.GdprRepository
import com.app.europafm.v3.repositories.HomeRepository
import com.app.europafm.v3.repositories.MiscRepository
import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.repositories.PlayerRepository
import com.app.europafm.v3.ui.MainActivity
import com.app.europafm.v3.ui.gdpr.GdprActivity
import io.reactivex.disposables.CompositeDisposable

class SplashViewModel(
    app: Application,
    private val sharedPreferences: SharedPreferences,
    private val homeRepository: HomeRepository,
    private val newsRepository: NewsRepository,
    private val contestRepository: ContestRepository,
    private val miscRepository: MiscRepository,
    private val playerRepository: PlayerRepository,
    private val gdprRepository: GdprRepository,
    private val compositeDisposable: CompositeDisposable,
) : BaseViewModel(app, compositeDisposable) {

    /**
     * Carries the activity class chosen after all loads end; SplashActivity observes it to leave
     * the splash.
     */
    val dataLoadedEvent = SingleLiveEvent<Class<*>>()

    private var noOfOperationsFinished = 0
    /**
     * Must match the number of subscriptions made in loadMenuData, which is eight; the event is
     * published only when the counter equals this value.
     */
    private var totalNoOfOperations = 8
    private var screenToBeShown: Class<*> = MainActivity::class.java
    /**
     * -1 stands for no stored acceptance.
     */
    private var gdprAcceptedTimestamp: Long = -1

    fun loadMenuData() {
        gdprAcceptedTimestamp = sharedPreferences.getLong("KEY_ACCEPTED_GDPR_TIMESTAMP", -1)

        compositeDisposable.add(playerRepository.getOnAirData().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(homeRepository.getFirstLatestCachedNewsItem().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(newsRepository.getNewsCategories().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(miscRepository.getAllPodcasts().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(miscRepository.getContactDetails().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(miscRepository.getAllVideos().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(contestRepository.getAllContests().subscribe({
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
        compositeDisposable.add(gdprRepository.getGdprData().subscribe({
            // Show the GDPR screen when the terms changed after the last acceptance
            val modified = it.body()?.data?.modified ?: -1L
            // Example: terms modified at 5000 with acceptance stored at 4000, or none stored (-1),
            // selects GdprActivity; acceptance at 6000 keeps MainActivity.
            if (modified > gdprAcceptedTimestamp) {
                screenToBeShown = GdprActivity::class.java
            }
            onOperationEnded()
        }, {
            onOperationEnded()
        }))
    }

    /**
     * Counts one ended callback; the target class is published only on the call that brings the
     * count equal to the total.
     */
    private fun onOperationEnded() {
        noOfOperationsFinished++
        if (noOfOperationsFinished == totalNoOfOperations) {
            dataLoadedEvent.value = screenToBeShown
        }
    }
}
