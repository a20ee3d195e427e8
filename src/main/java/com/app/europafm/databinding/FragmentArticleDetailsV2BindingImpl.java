/*
 * Concrete binding for fragment_article_details_v2 that locates its views by id, hands them to
 * FragmentArticleDetailsV2Binding and tracks whether a rebind is pending. The public constructor
 * lets mapBindings fill a 19-slot array, with slot 0 holding the root ConstraintLayout and slots 1
 * to 18 holding the ids listed in sViewsWithIds. The private constructor then casts each slot into
 * the parent's parameter order. mDirtyFlags is the shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the lock on this object.
 */
package com.app.europafm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentArticleDetailsV2BindingImpl extends FragmentArticleDetailsV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts, so nothing is mapped from includes.
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is absent from
    // this table because it always holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 1);
    sViewsWithIds.put(R.id.loadingLayout, 2);
    sViewsWithIds.put(R.id.ivArticleCover, 3);
    sViewsWithIds.put(R.id.clContent, 4);
    sViewsWithIds.put(R.id.tvArticleCategory, 5);
    sViewsWithIds.put(R.id.tvArticleDate, 6);
    sViewsWithIds.put(R.id.tvArticleHeadline, 7);
    sViewsWithIds.put(R.id.wvArticleContent, 8);
    sViewsWithIds.put(R.id.tvEndOfArticleIndicator, 9);
    sViewsWithIds.put(R.id.tvArticleFullCategory, 10);
    sViewsWithIds.put(R.id.tvArticleSecondDate, 11);
    sViewsWithIds.put(R.id.tvReadAll, 12);
    sViewsWithIds.put(R.id.vDividerTop, 13);
    sViewsWithIds.put(R.id.llShare, 14);
    sViewsWithIds.put(R.id.vDividerBottom, 15);
    sViewsWithIds.put(R.id.otherNewsWidget, 16);
    sViewsWithIds.put(R.id.tvNewsTimeline, 17);
    sViewsWithIds.put(R.id.rvNewsTimeline, 18);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces this value
   * with 0x2L before the constructor returns.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentArticleDetailsV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the slot count: the root view plus the 18 ids mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentArticleDetailsV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds, not the parameter order. For example, clContent is slot 4
    // and ivArticleCover is slot 3, so a change to the id table must be mirrored in these casts.
    // The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
        , (com.app.europafm.v3.ui.news.details.widget.ArticleDetailsOtherNewsWidget) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[13]
        , (android.webkit.WebView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already read the root's inflation tag, so it is cleared here.
    this.mboundView0.setTag(null);
    // Records this binding on the root view after all fields are set.
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind as part of construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // From here on, hasPendingBindings returns true until executeBindings sets the flags back
        // to 0. For example, after construction mDirtyFlags is 0x2, so the method reports true,
        // and after one executeBindings it reports false.
        mDirtyFlags = 0x2L;
    }
    // Called after the lock is released, so scheduling the rebind does not happen while
    // mDirtyFlags is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable BR.viewModel is recognised. Any other id returns false so the caller can tell the
    // variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel ViewModel) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, since
    // executeBindings reads nothing from the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view in this layout takes a value from the view model, so running the bindings amounts
      // to clearing the pending state.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because, with a local field count of 0, there are no observed fields whose
    // changes could require a rebind.
    return false;
  }
}
