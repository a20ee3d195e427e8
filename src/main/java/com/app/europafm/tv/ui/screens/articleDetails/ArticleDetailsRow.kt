/*
 * Details row whose item is an ArticleDetailsData, passed to the base constructor and also kept in
 * a mutable property.
 */
package com.app.europafm.tv.ui.screens.articleDetails

import androidx.leanback.widget.DetailsOverviewRow
import com.app.europafm.v3.common.network.models.ArticleDetailsData

class ArticleDetailsRow(
    articleDetails: ArticleDetailsData
) : DetailsOverviewRow(articleDetails) {

    var articleDetails: ArticleDetailsData = articleDetails
}
