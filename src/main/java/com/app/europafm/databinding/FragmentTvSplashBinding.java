/*
 * Declares a binding for layout fragment_tv_splash that exposes no views, only a SplashViewModel
 * reference, on top of the AndroidX data binding base class. The static inflate and bind overloads
 * all end in library calls keyed by R.layout.fragment_tv_splash. FragmentTvSplashBindingImpl keeps
 * the root view and fills the view model slot through setViewModel.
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

import com.app.europafm.R;
import com.app.europafm.v3.ui.splash.SplashViewModel;

public abstract class FragmentTvSplashBinding extends ViewDataBinding {
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * Takes no view arguments, because the binding maps no identified views from this layout.
   */
  protected FragmentTvSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. root becomes the parent only when attachToRoot is true; otherwise
   * it only supplies layout parameters.
   */
  @NonNull
  public static FragmentTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTvSplashBinding>inflateInternal(inflater, R.layout.fragment_tv_splash, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static FragmentTvSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTvSplashBinding>inflateInternal(inflater, R.layout.fragment_tv_splash, null, false, component);
  }

  @NonNull
  public static FragmentTvSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from fragment_tv_splash.
   */
  @NonNull
  @Deprecated
  public static FragmentTvSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTvSplashBinding)bind(component, view, R.layout.fragment_tv_splash);
  }
}
