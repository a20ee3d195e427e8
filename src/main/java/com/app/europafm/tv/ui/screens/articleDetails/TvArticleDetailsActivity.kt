/*
 * Hosts the TV article details screen: start puts the article id into an Intent extra, and
 * onCreate reads it back and places a TvArticleDetailsFragmentWrapper for that id in
 * fragmentContainer.
 */
package com.app.europafm.tv.ui.screens.articleDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.app.europafm.R
import com.app.europafm.tv.ui.screens.articleDetails.v2.TvArticleDetailsFragmentWrapper

class TvArticleDetailsActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main_tv)

        // The !! throws if the extra is missing, so the activity must be launched through start or
        // with the same key.
        val articleId = intent.getStringExtra(ARG_ARTICLE_ID)!!

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, TvArticleDetailsFragmentWrapper.newInstance(articleId))
            .commit()
    }

    companion object {

        private const val ARG_ARTICLE_ID: String = "articleId"

        fun start(context: Context, articleId: String) {
            val intent = Intent(context, TvArticleDetailsActivity::class.java)
            intent.putExtra(ARG_ARTICLE_ID, articleId)
            context.startActivity(intent)
        }
    }
}
