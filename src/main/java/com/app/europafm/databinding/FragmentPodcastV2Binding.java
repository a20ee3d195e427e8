/*
 * Exposes three views of the fragment_podcast_v2 layout as final fields, a LoadingLayout, a
 * RecyclerView and a plain View, alongside a bindable PodcastViewModel. Every static inflate and
 * bind overload ends in the ViewDataBinding machinery with R.layout.fragment_podcast_v2. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views through the protected constructor and implements setViewModel, whose
 * stored value getViewModel reads back.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.europafm.R;
import com.app.europafm.v3.common.views.LoadingLayout;
import com.app.europafm.v3.ui.podcast.PodcastViewModel;

public abstract class FragmentPodcastV2Binding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout podcastsLoadingLayout;

  @NonNull
  public final RecyclerView rvPodcastsList;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected PodcastViewModel mViewModel;

  /**
   * Stores each view once in a final field, so the binding keeps the same views for its lifetime.
   * The subclass must pass them in this parameter order.
   */
  protected FragmentPodcastV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout podcastsLoadingLayout, RecyclerView rvPodcastsList, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastsLoadingLayout = podcastsLoadingLayout;
    this.rvPodcastsList = rvPodcastsList;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable PodcastViewModel viewModel);

  @Nullable
  public PodcastViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentPodcastV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPodcastV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastV2Binding>inflateInternal(inflater, R.layout.fragment_podcast_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPodcastV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentPodcastV2Binding>inflateInternal(inflater, R.layout.fragment_podcast_v2, null, false, component);
  }

  public static FragmentPodcastV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a fragment_podcast_v2 inflation, since
    // the lookup is keyed by that layout id.
    return (FragmentPodcastV2Binding)bind(component, view, R.layout.fragment_podcast_v2);
  }
}
