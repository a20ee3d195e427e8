/*
 * Loads the news categories, and the news of one category, from NewsRepository and publishes the
 * results through LiveData. Results go to the two success fields, and every error goes to
 * loadFailedEvent. Each subscription is added to the CompositeDisposable that is also passed to
 * BaseViewModel.
 */
package com.app.europafm.v3.ui.news

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.app.europafm.v3.base.BaseViewModel
import com.app.europafm.v3.common.ErrorResource
import com.app.europafm.v3.common.SingleLiveEvent
import com.app.europafm.v3.common.network.models.NewsCategoryItem
import com.app.europafm.v3.common.network.models.NewsListData
import com.app.europafm.v3.repositories.NewsRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class NewsViewModel(app: Application, private val newsRepository: NewsRepository, private val compositeDisposable: CompositeDisposable) : BaseViewModel(app, compositeDisposable) {

    val loadAllCategoriesSuccessEvent = MutableLiveData<List<NewsCategoryItem>>()
    val loadNewsForCategorySuccessEvent = MutableLiveData<NewsListData>()
    val loadFailedEvent = SingleLiveEvent<ErrorResource>()

    fun loadAllCategories() {
        compositeDisposable.add(newsRepository.getNewsCategories().subscribe(Consumer {
            // A response with null or empty data is reported as a failure built from a plain
            // Throwable. As a result, observers of loadAllCategoriesSuccessEvent only ever receive
            // non-empty lists.
            if (it.body()?.data.isNullOrEmpty())
                loadFailedEvent.setValue(ErrorResource.getErrorFromThrowable(Throwable()))
            else
                loadAllCategoriesSuccessEvent.setValue(it.body()?.data)
        }, Consumer { loadFailedEvent.setValue(ErrorResource.getErrorFromThrowable(it)) }))
    }

    fun loadNewsForCategory(categoryId: String) {
        compositeDisposable.add(newsRepository.getNewsForCategory(categoryId)
                .subscribe(Consumer {
                    // Unlike in loadAllCategories, null data is passed on to observers as it is.
                    loadNewsForCategorySuccessEvent.setValue(it.body()?.data)
                }, Consumer { loadFailedEvent.setValue(ErrorResource.getErrorFromThrowable(it)) }))
    }
}
