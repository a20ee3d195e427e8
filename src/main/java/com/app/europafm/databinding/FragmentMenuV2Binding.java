/*
 * Holds typed references to the widgets of the fragment_menu_v2 layout and a bindable
 * MenuViewModel slot, and offers static factories that either inflate that layout or wrap a view
 * that already holds it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding, which builds the binding object for the layout. The
 * widget fields are final and set once in the protected constructor, so a binding points at one
 * view tree for its whole life. The view model slot is written by the subclass's setViewModel and
 * read back through getViewModel.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;
import com.app.europafm.v3.common.views.LoadingLayout;
import com.app.europafm.v3.ui.menu.MenuViewModel;

/**
 * Abstract: FragmentMenuV2BindingImpl is the concrete subclass; it fills these fields from the
 * inflated tree and implements setViewModel.
 */
public abstract class FragmentMenuV2Binding extends ViewDataBinding {
  /**
   * Nine ConstraintLayout containers, one per menu entry: contact, contest, news, playlist,
   * podcast, schedule, set alarm, settings and video. Each is assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clMenuContact;

  @NonNull
  public final ConstraintLayout clMenuContest;

  @NonNull
  public final ConstraintLayout clMenuNews;

  @NonNull
  public final ConstraintLayout clMenuPlaylist;

  @NonNull
  public final ConstraintLayout clMenuPodcast;

  @NonNull
  public final ConstraintLayout clMenuSchedule;

  @NonNull
  public final ConstraintLayout clMenuSetAlarm;

  @NonNull
  public final ConstraintLayout clMenuSettings;

  @NonNull
  public final ConstraintLayout clMenuVideo;

  /**
   * Fields are declared in alphabetical order of name, not grouped by menu entry, so guidelines
   * are spread through the list. There are eight, one for every entry except set alarm.
   */
  @NonNull
  public final Guideline contactFiftyPercentVerticalGuideline;

  @NonNull
  public final Guideline contestFiftyPercentVerticalGuideline;

  /**
   * Ten image views: one per entry, plus an extra arrow image for the set alarm entry.
   */
  @NonNull
  public final AppCompatImageView ivMenuContact;

  @NonNull
  public final AppCompatImageView ivMenuContest;

  @NonNull
  public final AppCompatImageView ivMenuNews;

  @NonNull
  public final AppCompatImageView ivMenuPlaylist;

  @NonNull
  public final AppCompatImageView ivMenuPodcast;

  @NonNull
  public final AppCompatImageView ivMenuSchedule;

  @NonNull
  public final AppCompatImageView ivMenuSetAlarm;

  @NonNull
  public final AppCompatImageView ivMenuSetAlarmArrow;

  @NonNull
  public final AppCompatImageView ivMenuSettings;

  @NonNull
  public final AppCompatImageView ivMenuVideo;

  /**
   * Typed as the app's own LoadingLayout, so callers can use its API without a cast.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final Guideline newsFiftyPercentVerticalGuideline;

  @NonNull
  public final Guideline playlistFiftyPercentVerticalGuideline;

  @NonNull
  public final Guideline podcastFiftyPercentVerticalGuideline;

  @NonNull
  public final Guideline scheduleFiftyPercentVerticalGuideline;

  @NonNull
  public final Guideline settingsFiftyPercentVerticalGuideline;

  /**
   * Typed only as View, so callers must cast to reach anything beyond the View API.
   */
  @NonNull
  public final View toolbarLayout;

  /**
   * Text views come in fours per entry (title, date, headline, slash), except set alarm, which has
   * only a title. That gives 8 × 4 + 1 = 33 text fields.
   */
  @NonNull
  public final AppCompatTextView tvMenuContact;

  @NonNull
  public final AppCompatTextView tvMenuContactDate;

  @NonNull
  public final AppCompatTextView tvMenuContactHeadline;

  @NonNull
  public final AppCompatTextView tvMenuContactSlash;

  @NonNull
  public final AppCompatTextView tvMenuContest;

  @NonNull
  public final AppCompatTextView tvMenuContestDate;

  @NonNull
  public final AppCompatTextView tvMenuContestHeadline;

  @NonNull
  public final AppCompatTextView tvMenuContestSlash;

  @NonNull
  public final AppCompatTextView tvMenuNews;

  @NonNull
  public final AppCompatTextView tvMenuNewsDate;

  @NonNull
  public final AppCompatTextView tvMenuNewsHeadline;

  @NonNull
  public final AppCompatTextView tvMenuNewsSlash;

  @NonNull
  public final AppCompatTextView tvMenuPlaylist;

  @NonNull
  public final AppCompatTextView tvMenuPlaylistDate;

  @NonNull
  public final AppCompatTextView tvMenuPlaylistHeadline;

  @NonNull
  public final AppCompatTextView tvMenuPlaylistSlash;

  @NonNull
  public final AppCompatTextView tvMenuPodcast;

  @NonNull
  public final AppCompatTextView tvMenuPodcastDate;

  @NonNull
  public final AppCompatTextView tvMenuPodcastHeadline;

  @NonNull
  public final AppCompatTextView tvMenuPodcastSlash;

  @NonNull
  public final AppCompatTextView tvMenuSchedule;

  @NonNull
  public final AppCompatTextView tvMenuScheduleDate;

  @NonNull
  public final AppCompatTextView tvMenuScheduleHeadline;

  @NonNull
  public final AppCompatTextView tvMenuScheduleSlash;

  @NonNull
  public final AppCompatTextView tvMenuSetAlarm;

  @NonNull
  public final AppCompatTextView tvMenuSettings;

  @NonNull
  public final AppCompatTextView tvMenuSettingsDate;

  @NonNull
  public final AppCompatTextView tvMenuSettingsHeadline;

  @NonNull
  public final AppCompatTextView tvMenuSettingsSlash;

  @NonNull
  public final AppCompatTextView tvMenuVideo;

  @NonNull
  public final AppCompatTextView tvMenuVideoDate;

  @NonNull
  public final AppCompatTextView tvMenuVideoHeadline;

  @NonNull
  public final AppCompatTextView tvMenuVideoSlash;

  @NonNull
  public final Guideline videoFiftyPercentVerticalGuideline;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected MenuViewModel mViewModel;

  /**
   * Parameters follow the same alphabetical order as the fields. Many share a type, so swapping
   * two of the same type still compiles but wires the wrong widget to a field.
   */
  protected FragmentMenuV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenuContact, ConstraintLayout clMenuContest, ConstraintLayout clMenuNews,
      ConstraintLayout clMenuPlaylist, ConstraintLayout clMenuPodcast,
      ConstraintLayout clMenuSchedule, ConstraintLayout clMenuSetAlarm,
      ConstraintLayout clMenuSettings, ConstraintLayout clMenuVideo,
      Guideline contactFiftyPercentVerticalGuideline, Guideline contestFiftyPercentVerticalGuideline,
      AppCompatImageView ivMenuContact, AppCompatImageView ivMenuContest, AppCompatImageView ivMenuNews,
      AppCompatImageView ivMenuPlaylist, AppCompatImageView ivMenuPodcast,
      AppCompatImageView ivMenuSchedule, AppCompatImageView ivMenuSetAlarm,
      AppCompatImageView ivMenuSetAlarmArrow, AppCompatImageView ivMenuSettings,
      AppCompatImageView ivMenuVideo, LoadingLayout loadingLayout,
      Guideline newsFiftyPercentVerticalGuideline, Guideline playlistFiftyPercentVerticalGuideline,
      Guideline podcastFiftyPercentVerticalGuideline, Guideline scheduleFiftyPercentVerticalGuideline,
      Guideline settingsFiftyPercentVerticalGuideline, View toolbarLayout,
      AppCompatTextView tvMenuContact, AppCompatTextView tvMenuContactDate,
      AppCompatTextView tvMenuContactHeadline, AppCompatTextView tvMenuContactSlash,
      AppCompatTextView tvMenuContest, AppCompatTextView tvMenuContestDate,
      AppCompatTextView tvMenuContestHeadline, AppCompatTextView tvMenuContestSlash,
      AppCompatTextView tvMenuNews, AppCompatTextView tvMenuNewsDate,
      AppCompatTextView tvMenuNewsHeadline, AppCompatTextView tvMenuNewsSlash,
      AppCompatTextView tvMenuPlaylist, AppCompatTextView tvMenuPlaylistDate,
      AppCompatTextView tvMenuPlaylistHeadline, AppCompatTextView tvMenuPlaylistSlash,
      AppCompatTextView tvMenuPodcast, AppCompatTextView tvMenuPodcastDate,
      AppCompatTextView tvMenuPodcastHeadline, AppCompatTextView tvMenuPodcastSlash,
      AppCompatTextView tvMenuSchedule, AppCompatTextView tvMenuScheduleDate,
      AppCompatTextView tvMenuScheduleHeadline, AppCompatTextView tvMenuScheduleSlash,
      AppCompatTextView tvMenuSetAlarm, AppCompatTextView tvMenuSettings,
      AppCompatTextView tvMenuSettingsDate, AppCompatTextView tvMenuSettingsHeadline,
      AppCompatTextView tvMenuSettingsSlash, AppCompatTextView tvMenuVideo,
      AppCompatTextView tvMenuVideoDate, AppCompatTextView tvMenuVideoHeadline,
      AppCompatTextView tvMenuVideoSlash, Guideline videoFiftyPercentVerticalGuideline) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // FragmentMenuV2BindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenuContact = clMenuContact;
    this.clMenuContest = clMenuContest;
    this.clMenuNews = clMenuNews;
    this.clMenuPlaylist = clMenuPlaylist;
    this.clMenuPodcast = clMenuPodcast;
    this.clMenuSchedule = clMenuSchedule;
    this.clMenuSetAlarm = clMenuSetAlarm;
    this.clMenuSettings = clMenuSettings;
    this.clMenuVideo = clMenuVideo;
    this.contactFiftyPercentVerticalGuideline = contactFiftyPercentVerticalGuideline;
    this.contestFiftyPercentVerticalGuideline = contestFiftyPercentVerticalGuideline;
    this.ivMenuContact = ivMenuContact;
    this.ivMenuContest = ivMenuContest;
    this.ivMenuNews = ivMenuNews;
    this.ivMenuPlaylist = ivMenuPlaylist;
    this.ivMenuPodcast = ivMenuPodcast;
    this.ivMenuSchedule = ivMenuSchedule;
    this.ivMenuSetAlarm = ivMenuSetAlarm;
    this.ivMenuSetAlarmArrow = ivMenuSetAlarmArrow;
    this.ivMenuSettings = ivMenuSettings;
    this.ivMenuVideo = ivMenuVideo;
    this.loadingLayout = loadingLayout;
    this.newsFiftyPercentVerticalGuideline = newsFiftyPercentVerticalGuideline;
    this.playlistFiftyPercentVerticalGuideline = playlistFiftyPercentVerticalGuideline;
    this.podcastFiftyPercentVerticalGuideline = podcastFiftyPercentVerticalGuideline;
    this.scheduleFiftyPercentVerticalGuideline = scheduleFiftyPercentVerticalGuideline;
    this.settingsFiftyPercentVerticalGuideline = settingsFiftyPercentVerticalGuideline;
    this.toolbarLayout = toolbarLayout;
    this.tvMenuContact = tvMenuContact;
    this.tvMenuContactDate = tvMenuContactDate;
    this.tvMenuContactHeadline = tvMenuContactHeadline;
    this.tvMenuContactSlash = tvMenuContactSlash;
    this.tvMenuContest = tvMenuContest;
    this.tvMenuContestDate = tvMenuContestDate;
    this.tvMenuContestHeadline = tvMenuContestHeadline;
    this.tvMenuContestSlash = tvMenuContestSlash;
    this.tvMenuNews = tvMenuNews;
    this.tvMenuNewsDate = tvMenuNewsDate;
    this.tvMenuNewsHeadline = tvMenuNewsHeadline;
    this.tvMenuNewsSlash = tvMenuNewsSlash;
    this.tvMenuPlaylist = tvMenuPlaylist;
    this.tvMenuPlaylistDate = tvMenuPlaylistDate;
    this.tvMenuPlaylistHeadline = tvMenuPlaylistHeadline;
    this.tvMenuPlaylistSlash = tvMenuPlaylistSlash;
    this.tvMenuPodcast = tvMenuPodcast;
    this.tvMenuPodcastDate = tvMenuPodcastDate;
    this.tvMenuPodcastHeadline = tvMenuPodcastHeadline;
    this.tvMenuPodcastSlash = tvMenuPodcastSlash;
    this.tvMenuSchedule = tvMenuSchedule;
    this.tvMenuScheduleDate = tvMenuScheduleDate;
    this.tvMenuScheduleHeadline = tvMenuScheduleHeadline;
    this.tvMenuScheduleSlash = tvMenuScheduleSlash;
    this.tvMenuSetAlarm = tvMenuSetAlarm;
    this.tvMenuSettings = tvMenuSettings;
    this.tvMenuSettingsDate = tvMenuSettingsDate;
    this.tvMenuSettingsHeadline = tvMenuSettingsHeadline;
    this.tvMenuSettingsSlash = tvMenuSettingsSlash;
    this.tvMenuVideo = tvMenuVideo;
    this.tvMenuVideoDate = tvMenuVideoDate;
    this.tvMenuVideoHeadline = tvMenuVideoHeadline;
    this.tvMenuVideoSlash = tvMenuVideoSlash;
    this.videoFiftyPercentVerticalGuideline = videoFiftyPercentVerticalGuideline;
  }

  /**
   * FragmentMenuV2BindingImpl implements this, and its setVariable routes the BR.viewModel id
   * here.
   */
  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public MenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument is needed because inflateInternal is generic in its return type;
    // it returns the binding that the component maps to fragment_menu_v2.
    return ViewDataBinding.<FragmentMenuV2Binding>inflateInternal(inflater, R.layout.fragment_menu_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the attaching overload called with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMenuV2Binding>inflateInternal(inflater, R.layout.fragment_menu_v2, null, false, component);
  }

  public static FragmentMenuV2Binding bind(@NonNull View view) {
    // Wraps a view that already holds the fragment_menu_v2 tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast relies on the layout id
    // mapping to a FragmentMenuV2Binding subclass.
    return (FragmentMenuV2Binding)bind(component, view, R.layout.fragment_menu_v2);
  }
}
