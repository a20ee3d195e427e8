/*
 * Builds a NewsTimelineViewModel from the module's Application, NewsRepository and
 * CompositeDisposable, fetched in that order each time Koin calls invoke.
 */
package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class NewsTimelineViewModelDefinition(
    private val module: ModuleDefinition
) : (ParameterList) -> NewsTimelineViewModel {
    override fun invoke(it: ParameterList): NewsTimelineViewModel {
        val application: Application = module.get()
        val newsRepository: NewsRepository = module.get()
        // Whether this container is shared with other view models depends on how the module
        // registers it, not on this code.
        val disposable: CompositeDisposable = module.get()
        return NewsTimelineViewModel(application, newsRepository, disposable)
    }
}
