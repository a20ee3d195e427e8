/*
 * Gives typed access to the views of layout fragment_tv_player and holds a PlayerViewModel
 * reference, on top of the AndroidX data binding base class. The static inflate and bind overloads
 * all end in two library calls keyed by R.layout.fragment_tv_player. FragmentTvPlayerBindingImpl
 * supplies the views through the protected constructor. View fields are fixed at construction;
 * only mViewModel changes, through setViewModel.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;
import com.app.europafm.v3.ui.player.full.PlayerViewModel;

public abstract class FragmentTvPlayerBinding extends ViewDataBinding {
  /**
   * The subclass casts mapped views to ImageView, so the layout must declare a compatible widget
   * under each matching id.
   */
  @NonNull
  public final ImageView ivIconMusic;

  @NonNull
  public final ImageView ivIconPlaylist;

  @NonNull
  public final ImageView ivPlayerBackward;

  @NonNull
  public final ImageView ivPlayerForward;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final ImageView ivPlayerLiveBadge;

  @NonNull
  public final ImageView ivPlayerMore;

  @NonNull
  public final ImageView ivPlayerPlayPause;

  @NonNull
  public final ImageView ivPlayerStop;

  /**
   * Container views from the layout. Like the other fields, they are assigned once and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout llPlayerMusic;

  @NonNull
  public final ConstraintLayout playerContainer;

  /**
   * The SeekBar is exposed directly and nothing in this binding observes it. Any progress listener
   * has to be attached by the caller.
   */
  @NonNull
  public final SeekBar sliderBarPlayerMusic;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayerFullLength;

  @NonNull
  public final TextView tvPlayerHostName;

  @NonNull
  public final TextView tvPlayerProgress;

  @NonNull
  public final TextView tvPlayerSchedule;

  @NonNull
  public final TextView tvPlayerTitle;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * The argument order must match the subclass call. Nine consecutive ImageView parameters and six
   * TextView ones would accept a swapped view without any compile error.
   */
  protected FragmentTvPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconMusic, ImageView ivIconPlaylist, ImageView ivPlayerBackward,
      ImageView ivPlayerForward, ImageView ivPlayerImage, ImageView ivPlayerLiveBadge,
      ImageView ivPlayerMore, ImageView ivPlayerPlayPause, ImageView ivPlayerStop,
      LinearLayout llPlayerMusic, ConstraintLayout playerContainer, SeekBar sliderBarPlayerMusic,
      TextView tvMusicName, TextView tvPlayerFullLength, TextView tvPlayerHostName,
      TextView tvPlayerProgress, TextView tvPlayerSchedule, TextView tvPlayerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconMusic = ivIconMusic;
    this.ivIconPlaylist = ivIconPlaylist;
    this.ivPlayerBackward = ivPlayerBackward;
    this.ivPlayerForward = ivPlayerForward;
    this.ivPlayerImage = ivPlayerImage;
    this.ivPlayerLiveBadge = ivPlayerLiveBadge;
    this.ivPlayerMore = ivPlayerMore;
    this.ivPlayerPlayPause = ivPlayerPlayPause;
    this.ivPlayerStop = ivPlayerStop;
    this.llPlayerMusic = llPlayerMusic;
    this.playerContainer = playerContainer;
    this.sliderBarPlayerMusic = sliderBarPlayerMusic;
    this.tvMusicName = tvMusicName;
    this.tvPlayerFullLength = tvPlayerFullLength;
    this.tvPlayerHostName = tvPlayerHostName;
    this.tvPlayerProgress = tvPlayerProgress;
    this.tvPlayerSchedule = tvPlayerSchedule;
    this.tvPlayerTitle = tvPlayerTitle;
  }

  /**
   * The subclass implements this as a plain field assignment.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout parameters, and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTvPlayerBinding>inflateInternal(inflater, R.layout.fragment_tv_player, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvPlayerBinding>inflateInternal(inflater, R.layout.fragment_tv_player, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_tv_player.
   */
  @NonNull
  public static FragmentTvPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentTvPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTvPlayerBinding)bind(component, view, R.layout.fragment_tv_player);
  }
}
