/*
 * Gives typed access to the views of layout fragment_tv_contact and holds a ContactViewModel
 * reference, on top of the AndroidX data binding base class. Each static inflate or bind overload
 * ends in a library call keyed by R.layout.fragment_tv_contact. The subclass
 * FragmentTvContactBindingImpl resolves the views and fills the public fields through the
 * protected constructor. The view fields are final and set once at construction. The view model
 * reference lives in mViewModel and changes only through setViewModel.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;
import com.app.europafm.v3.ui.contact.ContactViewModel;

public abstract class FragmentTvContactBinding extends ViewDataBinding {
  /**
   * Divider views between the contact rows. Like every view field here, each is final, marked
   * non-null and assigned once in the constructor from the mapped layout views.
   */
  @NonNull
  public final View dividerContactUs;

  @NonNull
  public final View dividerContactUsLive;

  @NonNull
  public final View dividerEmailAds;

  @NonNull
  public final View dividerEmailContests;

  @NonNull
  public final View dividerEmailDeveloper;

  @NonNull
  public final View dividerEmailNews;

  @NonNull
  public final View dividerGdprDeveloper;

  @NonNull
  public final View dividerMap;

  /**
   * Guideline from the ConstraintLayout library; it draws nothing and serves only as an anchor
   * that other views in the layout are constrained to.
   */
  @NonNull
  public final Guideline fifteenPercentGuideline;

  /**
   * The subclass casts each mapped view to AppCompatImageView. The layout must therefore declare a
   * compatible widget under each matching id, or construction fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivContactUs;

  @NonNull
  public final AppCompatImageView ivContactUsLive;

  @NonNull
  public final AppCompatImageView ivEmailAds;

  @NonNull
  public final AppCompatImageView ivEmailContests;

  @NonNull
  public final AppCompatImageView ivEmailDeveloper;

  @NonNull
  public final AppCompatImageView ivEmailGdpr;

  @NonNull
  public final AppCompatImageView ivEmailNews;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvContactUsLive;

  @NonNull
  public final AppCompatTextView tvContactUsLiveSubtitle;

  @NonNull
  public final AppCompatTextView tvContactUsSubtitle;

  @NonNull
  public final AppCompatTextView tvEmailAds;

  @NonNull
  public final AppCompatTextView tvEmailAdsSubtitle;

  @NonNull
  public final AppCompatTextView tvEmailContests;

  @NonNull
  public final AppCompatTextView tvEmailDeveloper;

  @NonNull
  public final AppCompatTextView tvEmailDeveloperSubtitle;

  @NonNull
  public final AppCompatTextView tvEmailGdpr;

  @NonNull
  public final AppCompatTextView tvEmailGdprSubtitle;

  @NonNull
  public final AppCompatTextView tvEmailNews;

  @NonNull
  public final AppCompatTextView tvOfficeAddress;

  @NonNull
  public final AppCompatTextView tvTitleContactUs;

  @NonNull
  public final AppCompatTextView tvTitleOffice;

  @Bindable
  protected ContactViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved and cast. The argument order must match the
   * subclass call exactly: many parameters share a type, so a swap would still compile and wire
   * the wrong view into a field. The subclass passes 0 for _localFieldCount, because the layout
   * has no observable fields to track.
   */
  protected FragmentTvContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerContactUs, View dividerContactUsLive, View dividerEmailAds,
      View dividerEmailContests, View dividerEmailDeveloper, View dividerEmailNews,
      View dividerGdprDeveloper, View dividerMap, Guideline fifteenPercentGuideline,
      AppCompatImageView ivContactUs, AppCompatImageView ivContactUsLive,
      AppCompatImageView ivEmailAds, AppCompatImageView ivEmailContests,
      AppCompatImageView ivEmailDeveloper, AppCompatImageView ivEmailGdpr,
      AppCompatImageView ivEmailNews, AppCompatTextView tvContactUs,
      AppCompatTextView tvContactUsLive, AppCompatTextView tvContactUsLiveSubtitle,
      AppCompatTextView tvContactUsSubtitle, AppCompatTextView tvEmailAds,
      AppCompatTextView tvEmailAdsSubtitle, AppCompatTextView tvEmailContests,
      AppCompatTextView tvEmailDeveloper, AppCompatTextView tvEmailDeveloperSubtitle,
      AppCompatTextView tvEmailGdpr, AppCompatTextView tvEmailGdprSubtitle,
      AppCompatTextView tvEmailNews, AppCompatTextView tvOfficeAddress,
      AppCompatTextView tvTitleContactUs, AppCompatTextView tvTitleOffice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerContactUs = dividerContactUs;
    this.dividerContactUsLive = dividerContactUsLive;
    this.dividerEmailAds = dividerEmailAds;
    this.dividerEmailContests = dividerEmailContests;
    this.dividerEmailDeveloper = dividerEmailDeveloper;
    this.dividerEmailNews = dividerEmailNews;
    this.dividerGdprDeveloper = dividerGdprDeveloper;
    this.dividerMap = dividerMap;
    this.fifteenPercentGuideline = fifteenPercentGuideline;
    this.ivContactUs = ivContactUs;
    this.ivContactUsLive = ivContactUsLive;
    this.ivEmailAds = ivEmailAds;
    this.ivEmailContests = ivEmailContests;
    this.ivEmailDeveloper = ivEmailDeveloper;
    this.ivEmailGdpr = ivEmailGdpr;
    this.ivEmailNews = ivEmailNews;
    this.tvContactUs = tvContactUs;
    this.tvContactUsLive = tvContactUsLive;
    this.tvContactUsLiveSubtitle = tvContactUsLiveSubtitle;
    this.tvContactUsSubtitle = tvContactUsSubtitle;
    this.tvEmailAds = tvEmailAds;
    this.tvEmailAdsSubtitle = tvEmailAdsSubtitle;
    this.tvEmailContests = tvEmailContests;
    this.tvEmailDeveloper = tvEmailDeveloper;
    this.tvEmailDeveloperSubtitle = tvEmailDeveloperSubtitle;
    this.tvEmailGdpr = tvEmailGdpr;
    this.tvEmailGdprSubtitle = tvEmailGdprSubtitle;
    this.tvEmailNews = tvEmailNews;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvTitleContactUs = tvTitleContactUs;
    this.tvTitleOffice = tvTitleOffice;
  }

  /**
   * The subclass implements this by storing the reference in mViewModel.
   */
  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none was set.
   */
  @Nullable
  public ContactViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component registered in DataBindingUtil. When attachToRoot is true the new
   * hierarchy is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTvContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to create for the inflated hierarchy. The
   * component is handed to the binding for any adapters that need it.
   */
  @NonNull
  @Deprecated
  public static FragmentTvContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTvContactBinding>inflateInternal(inflater, R.layout.fragment_tv_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static FragmentTvContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentTvContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvContactBinding>inflateInternal(inflater, R.layout.fragment_tv_contact, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentTvContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base class bind with this layout's id. The cast holds only if the view came
   * from fragment_tv_contact.
   */
  @NonNull
  @Deprecated
  public static FragmentTvContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTvContactBinding)bind(component, view, R.layout.fragment_tv_contact);
  }
}
