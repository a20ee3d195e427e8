/*
 * Shows a horizontal, scrollable row of tab labels and reports taps to a caller-supplied listener.
 * The host calls init first with a listener and the list whose scroll progress the selected tab
 * displays; setTabs then builds an inner adapter over the given models, and each bound tab styles
 * itself from its model's isSelected flag. Selection state lives in the CustomTabModel objects
 * themselves plus the adapter's selectedPair, which a click updates before rebinding the old and
 * new rows. The layout manager's scroll state can be saved and restored through the two list-state
 * methods.
 */
package com.app.europafm.v3.controls

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.europafm.R

class CustomTabs
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var onTabSelectedListener: OnTabSelectedListener? = null
  private var listForScrollProgressRecyclerView: RecyclerView? = null

  init {
    inflate(context, R.layout.custom_tabs, this)
    // A horizontal, non-reversed layout manager is set here, so it exists before any adapter is
    // attached and is the one the save and restore methods use.
    findViewById<RecyclerView>(R.id.rvTabs).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }

  /**
   * @param onTabSelectedListener [OnTabSelectedListener] listener that notifies when a tabs is selected
   * @param listForScrollProgressRecyclerView [RecyclerView] that's associated with [ScrollProgressBar] attached to a TAB, when this TAB is selected
   */
  fun init(onTabSelectedListener: OnTabSelectedListener, listForScrollProgressRecyclerView: RecyclerView) {
    this.onTabSelectedListener = onTabSelectedListener
    this.listForScrollProgressRecyclerView = listForScrollProgressRecyclerView
  }

  /**
   * @param tabsList List<[CustomTabModel]>: list with the tabs that will be displayed
   * NOTE: [CustomTabModel].model can be of any type
   */
  fun setTabs(tabsList: List<CustomTabModel>) {
    setTabs(tabsList, false)
  }

  /**
   * @param tabsList List<[CustomTabModel]>: list with the tabs that will be displayed
   * @param flagFitWidth when true, every tab gets an equal share of this view's width as its minimum width
   * NOTE: [CustomTabModel].model can be of any type
   */
  fun setTabs(tabsList: List<CustomTabModel>, flagFitWidth: Boolean) {
    // Does nothing unless init has supplied both the listener and the list, so calling setTabs
    // before init shows no tabs.
    if (onTabSelectedListener != null && listForScrollProgressRecyclerView != null) {
      // Deferred with post so the adapter, and the width it is sized from, are set on a later
      // UI-thread pass rather than during this call.
      post {
        // Minimum tab width: with flagFitWidth and a 900 px wide view holding 3 tabs, each tab
        // gets 900 / 3 = 300 px; otherwise it is -1, which bind treats as no minimum.
        findViewById<RecyclerView>(R.id.rvTabs).adapter =
          CustomTabsAdapter(
            if (flagFitWidth && tabsList.isNotEmpty()) width / tabsList.size else -1,
            tabsList,
            onTabSelectedListener!!,
            listForScrollProgressRecyclerView!!
          )
      }
    }
  }

  class CustomTabModel(var label: String, var isSelected: Boolean, var model: Any)

  interface OnTabSelectedListener {
    fun onTabReselected(item: CustomTabModel, index: Int)

    fun onTabSelected(item: CustomTabModel, index: Int)
  }

  private inner class CustomTabsAdapter(
    var tabItemMinimumWidth: Int, var tabsList: List<CustomTabModel>,
    var onTabSelectedListener: OnTabSelectedListener, var listForScrollProgressRecyclerView: RecyclerView
  ) : RecyclerView.Adapter<CustomTabsAdapter.CustomTabViewHolder>() {

    /**
     * The currently selected model and its position, used on a click to clear and rebind the
     * previously selected tab.
     */
    private var selectedPair: Pair<CustomTabModel, Int>? = null

    init {
      // Each model flagged as selected is reported to the listener once when the adapter is
      // created; if several are flagged, selectedPair keeps the last.
      tabsList.forEachIndexed { index, tab ->
        if (tab.isSelected) {
          selectedPair = Pair(tab, index)
          onTabSelectedListener.onTabSelected(tab, index)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomTabViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_tab, parent, false)
      return CustomTabViewHolder(view, tabItemMinimumWidth)
    }

    override fun onBindViewHolder(holder: CustomTabViewHolder, position: Int) {
      holder.bind(tabsList[position], onTabSelectedListener, position, listForScrollProgressRecyclerView)
    }

    override fun getItemCount(): Int {
      return tabsList.size
    }

    inner class CustomTabViewHolder(
      itemView: View,
      var tabItemMinimumWidth: Int
    ) : RecyclerView.ViewHolder(itemView) {
      val fontOsLight: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.os_light)
      val fontOsExtraBold: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.os_extra_bold)

      fun bind(
        item: CustomTabModel,
        onTabSelectedListener: OnTabSelectedListener,
        position: Int,
        listForScrollProgressRecyclerView: RecyclerView
      ) {
        // A non-positive width means no minimum was requested, so the label keeps its layout's own
        // sizing.
        if (tabItemMinimumWidth > 0) {
          itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).minimumWidth = tabItemMinimumWidth
          itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).minWidth = tabItemMinimumWidth
          itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).requestLayout()
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).text = item.label
        itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).isSelected = item.isSelected
        if (item.isSelected) {
          itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).typeface = fontOsExtraBold
          // Only the selected tab's progress indicator is enabled and attached to the shared list;
          // every other tab detaches its own.
          itemView.findViewById<ScrollProgressBar>(R.id.scrollProgressIndicator).isEnabled = true
          itemView.findViewById<ScrollProgressBar>(R.id.scrollProgressIndicator).attachToRecyclerView(
            listForScrollProgressRecyclerView
          )
        } else {
          itemView.findViewById<AppCompatTextView>(R.id.tvCustomTabLabel).typeface = fontOsLight
          itemView.findViewById<ScrollProgressBar>(R.id.scrollProgressIndicator).isEnabled = false
          itemView.findViewById<ScrollProgressBar>(R.id.scrollProgressIndicator).detachFromRecyclerView()
        }

        itemView.setOnClickListener(object : OnClickListener {
          override fun onClick(view: View?) {
            // Tapping the already selected tab only reports a reselect and changes no state.
            if (item.isSelected) {
              onTabSelectedListener.onTabReselected(item, position)
            } else {
              // -1 marks that no tab was previously selected, so only the tapped row gets rebound.
              var previousPosition = -1
              selectedPair?.let {
                it.first.isSelected = false
                previousPosition = it.second
              }
              selectedPair = Pair(item, position)
              item.isSelected = true
              // Rebinding both rows moves the bold font and the progress indicator from the old
              // tab to the new one.
              notifyItemChanged(position)
              if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
              }
              onTabSelectedListener.onTabSelected(item, position)
            }
          }
        })


      }
    }
  }

  fun onListSaveInstanceState(): Parcelable? {
    findViewById<RecyclerView>(R.id.rvTabs)?.layoutManager?.let { layoutManager ->
      return layoutManager.onSaveInstanceState()
    }
    return null
  }

  fun onListRestoreInstanceState(state: Parcelable?) {
    // Expects a state from onListSaveInstanceState and relies on the layout manager set in the
    // init block.
    findViewById<RecyclerView>(R.id.rvTabs).layoutManager!!.onRestoreInstanceState(state)
  }
}
