/*
 * Exposes the views of the fragment_player_v2 layout as thirty-five final fields, together with a
 * bindable PlayerViewModel. The views mix platform widgets with AppCompat, Material, RecyclerView
 * and CircleImageView types, plus the app's own LoadingLayout. Every static inflate and bind
 * overload ends in the ViewDataBinding machinery with R.layout.fragment_player_v2. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). A subclass passes
 * every view through the protected constructor and implements setViewModel, whose stored value
 * getViewModel reads back.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.europafm.R;
import com.app.europafm.v3.common.views.LoadingLayout;
import com.app.europafm.v3.ui.player.full.PlayerViewModel;
import com.google.android.material.slider.Slider;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPlayerV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWhatsNext;

  @NonNull
  public final FrameLayout flPlayerAd;

  @NonNull
  public final FrameLayout flPlayerOptionsContainer;

  @NonNull
  public final AppCompatImageView ivIconMusic;

  @NonNull
  public final AppCompatImageView ivIconPlaylist;

  @NonNull
  public final AppCompatImageView ivPlayerAd;

  @NonNull
  public final AppCompatImageView ivPlayerAdClose;

  @NonNull
  public final AppCompatImageView ivPlayerBackward;

  @NonNull
  public final AppCompatImageView ivPlayerForward;

  /**
   * Typed as CircleImageView, as is ivWhatsNext, while the other image fields are
   * AppCompatImageView, so code must not handle all image fields through one AppCompat type.
   */
  @NonNull
  public final CircleImageView ivPlayerImage;

  @NonNull
  public final AppCompatImageView ivPlayerLiveBadge;

  @NonNull
  public final AppCompatImageView ivPlayerMore;

  @NonNull
  public final AppCompatImageView ivPlayerPlayPause;

  @NonNull
  public final AppCompatImageView ivPlayerStop;

  @NonNull
  public final CircleImageView ivWhatsNext;

  @NonNull
  public final LinearLayout llPlayerMusic;

  /**
   * Typed as the app's own LoadingLayout, so its behaviour comes from that class rather than from
   * anything in this binding.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Typed as LinearLayout, so casting it to any other layout class fails at runtime.
   */
  @NonNull
  public final LinearLayout rlAlarmSleep;

  /**
   * This binding never sets an adapter on it, so items appear only once the code using the binding
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvOthers;

  /**
   * A Material Slider holds a float value that must lie within its valueFrom to valueTo range, and
   * setting a value outside that range throws.
   */
  @NonNull
  public final Slider sliderBarPlayerMusic;

  @NonNull
  public final SwitchCompat swAutoPlay;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final AppCompatTextView tvMusicName;

  @NonNull
  public final AppCompatTextView tvOthersSectionTitle;

  @NonNull
  public final AppCompatTextView tvPlayerFullLength;

  @NonNull
  public final AppCompatTextView tvPlayerHostName;

  @NonNull
  public final AppCompatTextView tvPlayerProgress;

  @NonNull
  public final AppCompatTextView tvPlayerSchedule;

  @NonNull
  public final AppCompatTextView tvPlayerSetAlarm;

  @NonNull
  public final AppCompatTextView tvPlayerSetSleep;

  @NonNull
  public final AppCompatTextView tvPlayerTitle;

  @NonNull
  public final AppCompatTextView tvWhatsNextHours;

  @NonNull
  public final AppCompatTextView tvWhatsNextSectionTitle;

  @NonNull
  public final AppCompatTextView tvWhatsNextSubtitle;

  @NonNull
  public final AppCompatTextView tvWhatsNextTitle;

  /**
   * Backs both getViewModel and the subclass setter. Its BR.viewModel id is what the subclass's
   * setVariable matches.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and the subclass must
   * pass each view in exactly this position. Most parameters share the AppCompatImageView or
   * AppCompatTextView type, so swapping two of the same type still compiles and binds the wrong
   * view.
   */
  protected FragmentPlayerV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWhatsNext, FrameLayout flPlayerAd, FrameLayout flPlayerOptionsContainer,
      AppCompatImageView ivIconMusic, AppCompatImageView ivIconPlaylist,
      AppCompatImageView ivPlayerAd, AppCompatImageView ivPlayerAdClose,
      AppCompatImageView ivPlayerBackward, AppCompatImageView ivPlayerForward,
      CircleImageView ivPlayerImage, AppCompatImageView ivPlayerLiveBadge,
      AppCompatImageView ivPlayerMore, AppCompatImageView ivPlayerPlayPause,
      AppCompatImageView ivPlayerStop, CircleImageView ivWhatsNext, LinearLayout llPlayerMusic,
      LoadingLayout loadingLayout, LinearLayout rlAlarmSleep, RecyclerView rvOthers,
      Slider sliderBarPlayerMusic, SwitchCompat swAutoPlay, View toolbarLayout,
      AppCompatTextView tvMusicName, AppCompatTextView tvOthersSectionTitle,
      AppCompatTextView tvPlayerFullLength, AppCompatTextView tvPlayerHostName,
      AppCompatTextView tvPlayerProgress, AppCompatTextView tvPlayerSchedule,
      AppCompatTextView tvPlayerSetAlarm, AppCompatTextView tvPlayerSetSleep,
      AppCompatTextView tvPlayerTitle, AppCompatTextView tvWhatsNextHours,
      AppCompatTextView tvWhatsNextSectionTitle, AppCompatTextView tvWhatsNextSubtitle,
      AppCompatTextView tvWhatsNextTitle) {
    // _localFieldCount sizes the base class's tracking of observed fields, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWhatsNext = clWhatsNext;
    this.flPlayerAd = flPlayerAd;
    this.flPlayerOptionsContainer = flPlayerOptionsContainer;
    this.ivIconMusic = ivIconMusic;
    this.ivIconPlaylist = ivIconPlaylist;
    this.ivPlayerAd = ivPlayerAd;
    this.ivPlayerAdClose = ivPlayerAdClose;
    this.ivPlayerBackward = ivPlayerBackward;
    this.ivPlayerForward = ivPlayerForward;
    this.ivPlayerImage = ivPlayerImage;
    this.ivPlayerLiveBadge = ivPlayerLiveBadge;
    this.ivPlayerMore = ivPlayerMore;
    this.ivPlayerPlayPause = ivPlayerPlayPause;
    this.ivPlayerStop = ivPlayerStop;
    this.ivWhatsNext = ivWhatsNext;
    this.llPlayerMusic = llPlayerMusic;
    this.loadingLayout = loadingLayout;
    this.rlAlarmSleep = rlAlarmSleep;
    this.rvOthers = rvOthers;
    this.sliderBarPlayerMusic = sliderBarPlayerMusic;
    this.swAutoPlay = swAutoPlay;
    this.toolbarLayout = toolbarLayout;
    this.tvMusicName = tvMusicName;
    this.tvOthersSectionTitle = tvOthersSectionTitle;
    this.tvPlayerFullLength = tvPlayerFullLength;
    this.tvPlayerHostName = tvPlayerHostName;
    this.tvPlayerProgress = tvPlayerProgress;
    this.tvPlayerSchedule = tvPlayerSchedule;
    this.tvPlayerSetAlarm = tvPlayerSetAlarm;
    this.tvPlayerSetSleep = tvPlayerSetSleep;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvWhatsNextHours = tvWhatsNextHours;
    this.tvWhatsNextSectionTitle = tvWhatsNextSectionTitle;
    this.tvWhatsNextSubtitle = tvWhatsNextSubtitle;
    this.tvWhatsNextTitle = tvWhatsNextTitle;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    // Returns null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component, so a caller can avoid
    // the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the returned binding still
    // refers to the inflated layout's own views.
    return ViewDataBinding.<FragmentPlayerV2Binding>inflateInternal(inflater, R.layout.fragment_player_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentPlayerV2Binding>inflateInternal(inflater, R.layout.fragment_player_v2, null, false, component);
  }

  public static FragmentPlayerV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_player_v2 inflation, since the
    // lookup is keyed by that layout id.
    return (FragmentPlayerV2Binding)bind(component, view, R.layout.fragment_player_v2);
  }
}
