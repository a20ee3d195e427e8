/*
 * Supplies the Koin factory for ArticleDetailsViewModel: when invoked, it pulls the application,
 * the news repository and a CompositeDisposable from the enclosing module by type and passes them
 * straight to the constructor.
 */
package com.app.europafm.v3

import android.app.Application
import com.app.europafm.v3.repositories.NewsRepository
import com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ArticleDetailsViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ArticleDetailsViewModel {
    /**
     * The ParameterList is never read, so parameters passed at injection time have no effect on
     * the result.
     */
    override fun invoke(it: ParameterList): ArticleDetailsViewModel {
        // Order must match the constructor: application, NewsRepository, CompositeDisposable.
        return ArticleDetailsViewModel(module.get<Application>(), module.get<NewsRepository>(), module.get<CompositeDisposable>())
    }
}
