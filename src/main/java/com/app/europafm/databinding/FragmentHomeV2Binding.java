/*
 * Declares the view handles and the view-model slot for the home screen layout, plus static
 * factories for it. The inflate overloads create fragment_home_v2 through the library's
 * inflateInternal, and the bind overloads wrap a view already inflated from that layout. The
 * overloads without a component forward the library's default component to the deprecated ones,
 * which do the work. A subclass supplies the three views through the protected constructor and
 * implements setViewModel.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeV2Binding extends ViewDataBinding {
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeData;
    @NonNull
    public final View toolbarLayout;
    @Bindable
    protected com.app.europafm.v3.ui.home.HomeViewModel mViewModel;

    /**
     * Stores each view handle once; _localFieldCount is passed through to the base class as the
     * number of observable fields.
     */
    protected FragmentHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView rvHomeData, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.rvHomeData = rvHomeData;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.home.HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.home.HomeViewModel viewModel);
    @NonNull
    public static FragmentHomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_home_v2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, passing null and false to inflateInternal.
     */
    @NonNull
    public static FragmentHomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentHomeV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_home_v2, null, false, component);
    }

    @NonNull
    public static FragmentHomeV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library resolves the binding for the fragment_home_v2 layout id, and the result is
        // cast to this class.
        return (FragmentHomeV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_home_v2);
    }
}
