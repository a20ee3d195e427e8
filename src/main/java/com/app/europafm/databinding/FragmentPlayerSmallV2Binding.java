/*
 * Exposes the views of the fragment_player_small_v2 layout as six final fields, together with a
 * bindable PlayerViewModel. Every static inflate and bind overload ends in the ViewDataBinding
 * machinery with R.layout.fragment_player_small_v2. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). A concrete subclass fills the view fields through
 * the protected constructor and implements setViewModel, and getViewModel only reads back the
 * field that setter writes.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;
import com.app.europafm.v3.ui.player.full.PlayerViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentPlayerSmallV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSmallPlayer;

  @NonNull
  public final CircularProgressIndicator cpPodcastProgress;

  @NonNull
  public final FrameLayout flPlayerSmallPlayPause;

  @NonNull
  public final AppCompatImageView ivPlayerSmallPlayPause;

  @NonNull
  public final AppCompatTextView tvPlayerSmallSubtitle;

  @NonNull
  public final AppCompatTextView tvPlayerSmallTitle;

  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * Stores each view the subclass has already located, once. The fields are final, so a binding
   * keeps the same views for its whole lifetime. _localFieldCount goes to the base class, which
   * sizes its tracking of observed fields from it.
   */
  protected FragmentPlayerSmallV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSmallPlayer, CircularProgressIndicator cpPodcastProgress,
      FrameLayout flPlayerSmallPlayPause, AppCompatImageView ivPlayerSmallPlayPause,
      AppCompatTextView tvPlayerSmallSubtitle, AppCompatTextView tvPlayerSmallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSmallPlayer = clSmallPlayer;
    this.cpPodcastProgress = cpPodcastProgress;
    this.flPlayerSmallPlayPause = flPlayerSmallPlayPause;
    this.ivPlayerSmallPlayPause = ivPlayerSmallPlayPause;
    this.tvPlayerSmallSubtitle = tvPlayerSmallSubtitle;
    this.tvPlayerSmallTitle = tvPlayerSmallTitle;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    // Null until setViewModel has stored a model, and null again after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerSmallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component, so a caller can avoid
    // the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerSmallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerSmallV2Binding>inflateInternal(inflater, R.layout.fragment_player_small_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerSmallV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerSmallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentPlayerSmallV2Binding>inflateInternal(inflater, R.layout.fragment_player_small_v2, null, false, component);
  }

  public static FragmentPlayerSmallV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerSmallV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_player_small_v2 inflation, because
    // the base lookup is keyed by that layout id.
    return (FragmentPlayerSmallV2Binding)bind(component, view, R.layout.fragment_player_small_v2);
  }
}
