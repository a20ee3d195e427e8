/*
 * Draws a bar in the efmNewRed color whose width is the scrolled fraction of an attached
 * RecyclerView or NestedScrollView. Both paths end in setProgress, which stores a fraction from 0
 * to 1 and invalidates, and onDraw fills that share of the width. A list is tracked through one
 * reusable scroll listener, which attaching again or detaching removes first.
 */
package com.app.europafm.v3.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R

/**
 * Horizontal bar that fills from the left as far as the attached list or scroll view is scrolled.
 */
class ScrollProgressBar
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.efmNewRed) }
  private var progress = 0f
  private var recyclerView: RecyclerView? = null

  private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      updateFromRecyclerView(recyclerView)
    }
  }

  fun attachToRecyclerView(recyclerView: RecyclerView) {
    detachFromRecyclerView()
    this.recyclerView = recyclerView
    recyclerView.addOnScrollListener(recyclerScrollListener)
    updateFromRecyclerView(recyclerView)
  }

  fun detachFromRecyclerView() {
    recyclerView?.removeOnScrollListener(recyclerScrollListener)
    recyclerView = null
    setProgress(0, 0)
  }

  /**
   * The listener hears true when the end of the content is reached and false when the view is
   * scrolled back from it.
   */
  fun attachToScrollView(scrollView: NestedScrollView, onScrollCompletedListener: OnScrollCompletedListener) {
    // Starts null, so the first update always reports; later updates report only when the state
    // flips.
    var isCompleted: Boolean? = null
    // Range is child height minus viewport height. With no child, or a child shorter than the
    // view, it is 0 or less, so progress is 0 and completed is true.
    val update = {
      val range = (scrollView.getChildAt(0)?.height ?: 0) - scrollView.height
      setProgress(scrollView.scrollY, range)
      val completed = scrollView.scrollY >= range
      if (completed != isCompleted) {
        isCompleted = completed
        onScrollCompletedListener.onScrollCompleted(completed)
      }
    }
    scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> update() })
    // Runs one update from the view's queue, so the initial state is reported without waiting for
    // a scroll.
    scrollView.post { update() }
  }

  private fun updateFromRecyclerView(recyclerView: RecyclerView) {
    if (recyclerView.layoutManager?.canScrollHorizontally() == true) {
      setProgress(recyclerView.computeHorizontalScrollOffset(),
        recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
    } else {
      setProgress(recyclerView.computeVerticalScrollOffset(),
        recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())
    }
  }

  private fun setProgress(offset: Int, range: Int) {
    // Example: offset 300 over range 1200 gives 0.25. A range of 0 or less gives 0, which avoids
    // division by zero.
    progress = if (range > 0) (offset.toFloat() / range).coerceIn(0f, 1f) else 0f
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRect(0f, 0f, width * progress, height.toFloat(), paint)
  }
}
