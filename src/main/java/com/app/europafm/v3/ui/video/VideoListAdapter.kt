/*
 * Binds each NewsVideoItem into a list_item_video row and reports taps upward. The adapter creates
 * one ViewHolder per row and gives every holder the same listener. set copies the item's two links
 * into the holder and fills in the headline and cover image. The click handler attached in init
 * sends the stored link to the listener.
 */
package com.app.europafm.v3.ui.video

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.europafm.R
import com.app.europafm.v3.base.BaseAdapter
import com.app.europafm.v3.base.BaseViewHolder
import com.app.europafm.v3.common.network.models.NewsVideoItem
import com.bumptech.glide.Glide

class VideoListAdapter(data: List<NewsVideoItem>, private val onVideoClickListener: OnVideoClickListener) : BaseAdapter<NewsVideoItem>(data) {
    override fun createViewHolder(parent: ViewGroup, view: View, viewType: Int): BaseViewHolder<NewsVideoItem> {
        return ViewHolder(view, onVideoClickListener)
    }

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.list_item_video
    }

    class ViewHolder(view: View, private val onVideoClickListener: OnVideoClickListener) : BaseViewHolder<NewsVideoItem>(view) {
        private val textDate = view.findViewById<TextView>(R.id.textDate)
        private val textDescription = view.findViewById<TextView>(R.id.textDescription)
        private val imgCover = view.findViewById<ImageView>(R.id.imgCover)
        /**
         * Both links are kept so that a later tap uses the item bound last; a null item leaves the
         * earlier values in place.
         */
        private var url: String? = null
        private var videoUrl: String? = null

        init {
            view.setOnClickListener { onClick(it) }
        }


        override fun set(item: NewsVideoItem?) {
            item?.let {
                url = item.url
                videoUrl = item.videoUrl
                // The headline is parsed as HTML so that its markup shows as styled text instead
                // of raw tags.
                textDescription.text = Html.fromHtml(item.headline)
                Glide.with(imgCover).load(item.imageUrl).into(imgCover)
            }
        }

        // Prefers the direct video link and falls back to the article URL
        private fun onClick(view: View) {
            (videoUrl ?: url)?.let { onVideoClickListener.onVideoClick(it) }
        }
    }
}
