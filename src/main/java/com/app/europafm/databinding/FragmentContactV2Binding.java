/*
 * Gives typed, final references to the views of layout fragment_contact_v2, plus one bindable
 * ContactViewModel slot. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The subclass created for this layout passes every located
 * view to the protected constructor, which stores each one in a final field. The view model is
 * written only by that subclass's setViewModel and read through getViewModel.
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
import com.app.europafm.v3.common.views.LoadingLayout;
import com.app.europafm.v3.ui.contact.ContactViewModel;

public abstract class FragmentContactV2Binding extends ViewDataBinding {
  /**
   * Each field below refers to one view of fragment_contact_v2 and is named after that view's id.
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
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
  public final View dividerFacebook;

  @NonNull
  public final View dividerGdprDeveloper;

  @NonNull
  public final View dividerInstagram;

  @NonNull
  public final View dividerMap;

  @NonNull
  public final View dividerTwitter;

  @NonNull
  public final View dividerYoutube;

  /**
   * A ConstraintLayout Guideline only supplies a position that other views constrain against. It
   * draws nothing itself.
   */
  @NonNull
  public final Guideline fifteenPercentGuideline;

  /**
   * The image fields are all AppCompatImageView, so any image-specific call needs no cast. Which
   * image each one shows is decided by the layout, not by this class.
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
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivGoToFacebook;

  @NonNull
  public final AppCompatImageView ivGoToInstagram;

  @NonNull
  public final AppCompatImageView ivGoToMap;

  @NonNull
  public final AppCompatImageView ivGoToTwitter;

  @NonNull
  public final AppCompatImageView ivGoToYoutube;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivYoutube;

  /**
   * Typed as the app's own LoadingLayout, so that view's methods can be called on this field
   * directly.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Typed only as View, so any call specific to the actual toolbar type needs a cast.
   */
  @NonNull
  public final View toolbarLayout;

  /**
   * The text fields are all AppCompatTextView. Their text comes from the layout or from code that
   * sets it through these references, since this class assigns none.
   */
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
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvMap;

  @NonNull
  public final AppCompatTextView tvOfficeAddress;

  @NonNull
  public final AppCompatTextView tvTitleContactUs;

  @NonNull
  public final AppCompatTextView tvTitleFollowUs;

  @NonNull
  public final AppCompatTextView tvTitleOffice;

  @NonNull
  public final AppCompatTextView tvTwitter;

  @NonNull
  public final AppCompatTextView tvYoutube;

  /**
   * Holds the view model last passed to setViewModel. It is null until then, and the subclass
   * writes it directly.
   */
  @Bindable
  protected ContactViewModel mViewModel;

  /**
   * The parameter order must match the order in which the creating subclass passes the views. Long
   * runs of parameters share the View, AppCompatImageView or AppCompatTextView type, so a swapped
   * argument would still compile but attach the wrong view to a field.
   */
  protected FragmentContactV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerContactUs, View dividerContactUsLive, View dividerEmailAds,
      View dividerEmailContests, View dividerEmailDeveloper, View dividerEmailNews, View dividerFacebook,
      View dividerGdprDeveloper, View dividerInstagram, View dividerMap, View dividerTwitter,
      View dividerYoutube, Guideline fifteenPercentGuideline, AppCompatImageView ivContactUs,
      AppCompatImageView ivContactUsLive, AppCompatImageView ivEmailAds, AppCompatImageView ivEmailContests,
      AppCompatImageView ivEmailDeveloper, AppCompatImageView ivEmailGdpr, AppCompatImageView ivEmailNews,
      AppCompatImageView ivFacebook, AppCompatImageView ivGoToFacebook, AppCompatImageView ivGoToInstagram,
      AppCompatImageView ivGoToMap, AppCompatImageView ivGoToTwitter, AppCompatImageView ivGoToYoutube,
      AppCompatImageView ivInstagram, AppCompatImageView ivMap, AppCompatImageView ivTwitter,
      AppCompatImageView ivYoutube, LoadingLayout loadingLayout, View toolbarLayout,
      AppCompatTextView tvContactUs, AppCompatTextView tvContactUsLive,
      AppCompatTextView tvContactUsLiveSubtitle, AppCompatTextView tvContactUsSubtitle,
      AppCompatTextView tvEmailAds, AppCompatTextView tvEmailAdsSubtitle,
      AppCompatTextView tvEmailContests, AppCompatTextView tvEmailDeveloper,
      AppCompatTextView tvEmailDeveloperSubtitle, AppCompatTextView tvEmailGdpr,
      AppCompatTextView tvEmailGdprSubtitle, AppCompatTextView tvEmailNews, AppCompatTextView tvFacebook,
      AppCompatTextView tvInstagram, AppCompatTextView tvMap, AppCompatTextView tvOfficeAddress,
      AppCompatTextView tvTitleContactUs, AppCompatTextView tvTitleFollowUs,
      AppCompatTextView tvTitleOffice, AppCompatTextView tvTwitter, AppCompatTextView tvYoutube) {
    // Hands the binding component, root view and local field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below copies one constructor argument into the field of the same name.
    // Nothing else is computed here, so the fields are exactly the views that the caller passed
    // in.
    this.dividerContactUs = dividerContactUs;
    this.dividerContactUsLive = dividerContactUsLive;
    this.dividerEmailAds = dividerEmailAds;
    this.dividerEmailContests = dividerEmailContests;
    this.dividerEmailDeveloper = dividerEmailDeveloper;
    this.dividerEmailNews = dividerEmailNews;
    this.dividerFacebook = dividerFacebook;
    this.dividerGdprDeveloper = dividerGdprDeveloper;
    this.dividerInstagram = dividerInstagram;
    this.dividerMap = dividerMap;
    this.dividerTwitter = dividerTwitter;
    this.dividerYoutube = dividerYoutube;
    this.fifteenPercentGuideline = fifteenPercentGuideline;
    this.ivContactUs = ivContactUs;
    this.ivContactUsLive = ivContactUsLive;
    this.ivEmailAds = ivEmailAds;
    this.ivEmailContests = ivEmailContests;
    this.ivEmailDeveloper = ivEmailDeveloper;
    this.ivEmailGdpr = ivEmailGdpr;
    this.ivEmailNews = ivEmailNews;
    this.ivFacebook = ivFacebook;
    this.ivGoToFacebook = ivGoToFacebook;
    this.ivGoToInstagram = ivGoToInstagram;
    this.ivGoToMap = ivGoToMap;
    this.ivGoToTwitter = ivGoToTwitter;
    this.ivGoToYoutube = ivGoToYoutube;
    this.ivInstagram = ivInstagram;
    this.ivMap = ivMap;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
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
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvMap = tvMap;
    this.tvOfficeAddress = tvOfficeAddress;
    this.tvTitleContactUs = tvTitleContactUs;
    this.tvTitleFollowUs = tvTitleFollowUs;
    this.tvTitleOffice = tvTitleOffice;
    this.tvTwitter = tvTwitter;
    this.tvYoutube = tvYoutube;
  }

  /**
   * Implementations store the model in mViewModel. Passing null is allowed and leaves the slot
   * empty.
   */
  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  @Nullable
  public ContactViewModel getViewModel() {
    // Returns null if setViewModel has not been called yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentContactV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, passing attachToRoot as true adds the inflated view to root. With
    // false, root only supplies layout parameters for the new view.
    return ViewDataBinding.<FragmentContactV2Binding>inflateInternal(inflater, R.layout.fragment_contact_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters have nothing to resolve against and the
    // view is attached nowhere. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentContactV2Binding>inflateInternal(inflater, R.layout.fragment_contact_v2, null, false, component);
  }

  @NonNull
  public static FragmentContactV2Binding bind(@NonNull View view) {
    // For a view hierarchy that was already inflated from fragment_contact_v2 by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding being the one for this layout id.
    return (FragmentContactV2Binding)bind(component, view, R.layout.fragment_contact_v2);
  }
}
