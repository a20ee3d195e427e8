/*
 * Gives typed, final references to the views of layout fragment_article_details_v2, plus one
 * bindable ArticleDetailsViewModel slot. Callers get an instance through the static inflate or
 * bind methods. These pass the layout id to ViewDataBinding and return a binding of this type,
 * such as FragmentArticleDetailsV2BindingImpl. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor assigns every view field once, while the
 * view model is written only by the subclass's setViewModel and read back through getViewModel.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.europafm.R;
import com.app.europafm.v3.common.views.LoadingLayout;
import com.app.europafm.v3.ui.news.details.ArticleDetailsViewModel;
import com.app.europafm.v3.ui.news.details.widget.ArticleDetailsOtherNewsWidget;

public abstract class FragmentArticleDetailsV2Binding extends ViewDataBinding {
  /**
   * Each view field below refers to one view of the inflated layout, and its name matches that
   * view's id in fragment_article_details_v2.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivArticleCover;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ArticleDetailsOtherNewsWidget otherNewsWidget;

  @NonNull
  public final RecyclerView rvNewsTimeline;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final AppCompatTextView tvArticleCategory;

  @NonNull
  public final AppCompatTextView tvArticleDate;

  @NonNull
  public final AppCompatTextView tvArticleFullCategory;

  @NonNull
  public final AppCompatTextView tvArticleHeadline;

  @NonNull
  public final AppCompatTextView tvArticleSecondDate;

  @NonNull
  public final AppCompatTextView tvEndOfArticleIndicator;

  @NonNull
  public final AppCompatTextView tvNewsTimeline;

  @NonNull
  public final AppCompatTextView tvReadAll;

  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerTop;

  @NonNull
  public final WebView wvArticleContent;

  /**
   * Holds the view model last passed to setViewModel. It is null until then, and the subclass
   * writes it directly rather than through a setter here.
   */
  @Bindable
  protected ArticleDetailsViewModel mViewModel;

  /**
   * Takes views that were already found in the inflated hierarchy and stores them unchanged. Many
   * parameters share the AppCompatTextView or View type, so swapping two arguments would still
   * compile but wire the wrong view to a field.
   */
  protected FragmentArticleDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, AppCompatImageView ivArticleCover, LinearLayout llShare,
      LoadingLayout loadingLayout, ArticleDetailsOtherNewsWidget otherNewsWidget, RecyclerView rvNewsTimeline,
      View toolbarLayout, AppCompatTextView tvArticleCategory, AppCompatTextView tvArticleDate,
      AppCompatTextView tvArticleFullCategory, AppCompatTextView tvArticleHeadline,
      AppCompatTextView tvArticleSecondDate, AppCompatTextView tvEndOfArticleIndicator,
      AppCompatTextView tvNewsTimeline, AppCompatTextView tvReadAll, View vDividerBottom, View vDividerTop,
      WebView wvArticleContent) {
    // _localFieldCount goes to ViewDataBinding. FragmentArticleDetailsV2BindingImpl passes 0 here
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivArticleCover = ivArticleCover;
    this.llShare = llShare;
    this.loadingLayout = loadingLayout;
    this.otherNewsWidget = otherNewsWidget;
    this.rvNewsTimeline = rvNewsTimeline;
    this.toolbarLayout = toolbarLayout;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleFullCategory = tvArticleFullCategory;
    this.tvArticleHeadline = tvArticleHeadline;
    this.tvArticleSecondDate = tvArticleSecondDate;
    this.tvEndOfArticleIndicator = tvEndOfArticleIndicator;
    this.tvNewsTimeline = tvNewsTimeline;
    this.tvReadAll = tvReadAll;
    this.vDividerBottom = vDividerBottom;
    this.vDividerTop = vDividerTop;
    this.wvArticleContent = wvArticleContent;
  }

  /**
   * Implementations store the model in mViewModel. Passing null is allowed and leaves the slot
   * empty.
   */
  public abstract void setViewModel(@Nullable ArticleDetailsViewModel viewModel);

  @Nullable
  public ArticleDetailsViewModel getViewModel() {
    // Returns null if setViewModel has not been called yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, passing attachToRoot as true adds the inflated view to root. With
    // false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<FragmentArticleDetailsV2Binding>inflateInternal(inflater, R.layout.fragment_article_details_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters have nothing to resolve against and the
    // view is attached nowhere. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentArticleDetailsV2Binding>inflateInternal(inflater, R.layout.fragment_article_details_v2, null, false, component);
  }

  @NonNull
  public static FragmentArticleDetailsV2Binding bind(@NonNull View view) {
    // For a view hierarchy that was already inflated from fragment_article_details_v2 by other
    // code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding being the one for this layout id.
    return (FragmentArticleDetailsV2Binding)bind(component, view, R.layout.fragment_article_details_v2);
  }
}
