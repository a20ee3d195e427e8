/*
 * Abstract binding for the fragment_videos_v2 layout. The static inflate and bind factories all
 * resolve that layout id through ViewDataBinding, and the shorter overloads fill in
 * DataBindingUtil's default component. FragmentVideosV2BindingImpl maps view ids to slots and
 * feeds the views into the protected constructor. The view model is held here but set by the
 * subclass, and BaseFragment passes it in through setVariable right after inflating.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_videos_v2. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentVideosV2Binding extends ViewDataBinding {
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItemsList;
    @NonNull
    public final View toolbarLayout;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.video.VideosViewModel mViewModel;

    /**
     * Views arrive in parameter order, not slot order: the implementation passes slots 2, 3 and 1
     * here. It passes 0 as the local field count because it observes no fields.
     */
    protected FragmentVideosV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView rvItemsList, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.rvItemsList = rvItemsList;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.video.VideosViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.video.VideosViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentVideosV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideosV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return androidx.databinding.ViewDataBinding.<FragmentVideosV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_videos_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideosV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideosV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<FragmentVideosV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_videos_v2, null, false, component);
    }

    @NonNull
    public static FragmentVideosV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideosV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_videos_v2; the cast narrows the
        // generic binding that the base lookup returns to this type.
        return (FragmentVideosV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_videos_v2);
    }
}
