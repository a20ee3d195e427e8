/*
 * Gives typed access to the fragment_navigation_host_v2 layout, whose one exposed view is a
 * FrameLayout container. The inflate and bind overloads work as in the menu binding: those without
 * a component supply DataBindingUtil's default one and forward to the overload that takes it.
 */
package com.app.europafm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.R;

/**
 * Declares no bindable variables; the only view reference is the container below.
 */
public abstract class FragmentNavigationHostV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected FragmentNavigationHostV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once, so the container reference never changes for the life of the
    // binding.
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentNavigationHostV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationHostV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_navigation_host_v2 into root when attachToRoot is true; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentNavigationHostV2Binding>inflateInternal(inflater, R.layout.fragment_navigation_host_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationHostV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationHostV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentNavigationHostV2Binding>inflateInternal(inflater, R.layout.fragment_navigation_host_v2, null, false, component);
  }

  public static FragmentNavigationHostV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationHostV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a FragmentNavigationHostV2Binding subclass.
    return (FragmentNavigationHostV2Binding)bind(component, view, R.layout.fragment_navigation_host_v2);
  }
}
