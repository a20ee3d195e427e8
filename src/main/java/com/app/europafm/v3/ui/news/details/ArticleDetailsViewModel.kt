/*
 * Loads an article's details and the news timeline from NewsRepository and reports each outcome
 * through SingleLiveEvents, which the screen observes. Before publishing an article, it looks up a
 * category for the article and for each related article from their comma-separated category ids. A
 * response with no body or no data, or a stream error, is sent to loadFailedEvent, while timeline
 * errors are only logged. Every subscription is added to the CompositeDisposable that is also
 * handed to BaseViewModel.
 */
package com.app.europafm.v3.ui.news.details

import android.app.Application

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.ArticleDetailsData
import com.app.europafm.v3.common.network.models.NewsItem
import com.app.europafm.v3.repositories.NewsRepository

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ArticleDetailsViewModel(
    application: Application,
    private val newsRepository: NewsRepository,
    private val compositeDisposable: CompositeDisposable
) : BaseViewModel(application, compositeDisposable) {

    val loadArticleDetailsSuccess: SingleLiveEvent<ArticleDetailsData> = SingleLiveEvent()
    val loadNewsTimelineSuccessEvent: SingleLiveEvent<List<NewsItem>> = SingleLiveEvent()

    val loadFailedEvent: SingleLiveEvent<ErrorResource> = SingleLiveEvent()

    fun loadArticleDetails(articleId: String) {
        compositeDisposable.add(
            newsRepository
                .getArticleDetails(articleId)
                .subscribe({ response ->
                    response.body()?.data?.let { articleDetailsData ->

                        // Set article current category based on categories list
                        val firstCategoryId = articleDetailsData.categories.split(",").first()
                        // The lookup starts with the first id in the list: for categories "12,7,3"
                        // this tries "12" first.
                        var currentArticleCategory = newsRepository.getCategory(firstCategoryId)
                        if (currentArticleCategory == null) {
                            // If the first id has no match, the last id is tried ("3" in the
                            // example), so middle ids are never looked up; with a single id the
                            // same lookup simply repeats, and the category can stay null.
                            currentArticleCategory =
                                newsRepository.getCategory(articleDetailsData.categories.split(",").reversed().first())
                        }
                        articleDetailsData.newsCategoryItem = currentArticleCategory

                        // Set related article category based on categories list
                        articleDetailsData.relatedArticles?.forEach {
                            // Related articles get the same first-then-last rule; a null
                            // relatedArticles list skips this loop.
                            val relatedFirstCategoryId = it.categories.split(",").first()
                            var relatedArticleCategory = newsRepository.getCategory(relatedFirstCategoryId)
                            if (relatedArticleCategory == null) {
                                relatedArticleCategory =
                                    newsRepository.getCategory(it.categories.split(",").reversed().first())
                            }
                            it.newsCategoryItem = relatedArticleCategory
                        }

                        // Published only after all categories are assigned, so observers receive a
                        // fully filled object.
                        loadArticleDetailsSuccess.value = articleDetailsData
                    } ?: run {
                        // A missing body or data has no exception of its own, so a message-less
                        // Throwable is turned into the error resource.
                        loadFailedEvent.value = ErrorResource.getErrorFromThrowable(Throwable())
                    }
                }, {
                    loadFailedEvent.value = ErrorResource.getErrorFromThrowable(it)
                })
        )
    }

    fun loadTimeline() {
        compositeDisposable.add(
            newsRepository
                .getNewsTimelineData()
                .subscribe({ response ->
                    // An empty or failed timeline leaves the article shown, with an empty timeline.
                    if (!response.body()?.data.isNullOrEmpty()) {
                        // A null or empty list sends no event, so observers never get an empty
                        // timeline.
                        loadNewsTimelineSuccessEvent.value = response.body()?.data
                    }
                }, {
                    // Failures emit nothing to the UI.
                    Timber.e(it)
                })
        )
    }
}
