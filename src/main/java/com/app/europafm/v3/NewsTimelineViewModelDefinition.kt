package com.app.europafm.v3

import android.app.Application

import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function1

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin factory for NewsTimelineViewModel with three dependencies: the Application, the news
 * repository and a CompositeDisposable.
 */
internal class NewsTimelineViewModelDefinition(
    private val module: ModuleDefinition
) : Function1<ParameterList, NewsTimelineViewModel> {
    /**
     * The parameter list goes unused, so call-site parameters do not reach these lookups.
     */
    override fun invoke(it: ParameterList): NewsTimelineViewModel {
        val application: Application = module.koinContext.instanceRegistry.resolve(InstanceRequest("", Application::class, null, emptyParameterDefinition())) as Application
        val newsRepository: NewsRepository = module.koinContext.instanceRegistry.resolve(InstanceRequest("", NewsRepository::class, null, emptyParameterDefinition())) as NewsRepository
        val disposable: CompositeDisposable = module.koinContext.instanceRegistry.resolve(InstanceRequest("", CompositeDisposable::class, null, emptyParameterDefinition())) as CompositeDisposable
        // Arguments are positional and follow the constructor's order.
        return NewsTimelineViewModel(application, newsRepository, disposable)
    }
}
