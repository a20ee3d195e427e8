/*
 * Gives typed access to the LoadingLayout and WebView of fragment_tv_web_browser.
 * FragmentTvWebBrowserBindingImpl, shown alongside, takes them from slots 1 and 2, keeps the
 * FrameLayout root from slot 0 and passes both views here. With no view model, a rebind only
 * resets the dirty flags.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;
import com.app.europafm.v3.common.views.LoadingLayout;

/**
 * Binding for fragment_tv_web_browser. It exposes the loading indicator and the WebView and has no
 * variables.
 */
public abstract class FragmentTvWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final WebView wvContent;

  /**
   * The order matches the implementation's bindings[1] then bindings[2], and each cast there must
   * agree with the view type in the layout.
   */
  protected FragmentTvWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, WebView wvContent) {
    // The implementation passes 0 local fields, so nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.wvContent = wvContent;
  }

  @NonNull
  public static FragmentTvWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTvWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_tv_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTvWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTvWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_tv_web_browser, null, false, component);
  }

  /**
   * Wraps an already inflated view; it must be the root of a fragment_tv_web_browser layout.
   */
  @NonNull
  public static FragmentTvWebBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTvWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_tv_web_browser and casts it; a binding of another
    // type would throw ClassCastException here.
    return (FragmentTvWebBrowserBinding)bind(component, view, R.layout.fragment_tv_web_browser);
  }
}
