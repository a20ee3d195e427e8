/*
 * Abstract binding for the news layout, holding five id-bearing views as final fields that the
 * protected constructor sets once. The generated subclass supplies those views after casting them
 * from its slot array. The static inflate and bind overloads without a component argument
 * substitute DataBindingUtil's default component. They then delegate to their deprecated variants,
 * which call ViewDataBinding's inflation or lookup for fragment_news_v2.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_news_v2: its id-bearing views as final fields and the NewsViewModel
 * variable.
 */
public abstract class FragmentNewsV2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flLoading;
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout newsLoadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewsList;
    /**
     * The implementation casts slot 2 to CustomTabs, so the view in the layout must be that class
     * or a subclass.
     */
    @NonNull
    public final com.app.europafm.v3.controls.CustomTabs tabLayout;
    @NonNull
    public final View toolbarLayout;
    @Bindable
    protected com.app.europafm.v3.ui.news.NewsViewModel mViewModel;

    /**
     * Parameters follow field-name order. The implementation fills them from slots 5, 3, 4, 2 and
     * 1 in turn and passes 0 observed local fields.
     */
    protected FragmentNewsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flLoading, com.app.europafm.v3.common.views.LoadingLayout newsLoadingLayout, androidx.recyclerview.widget.RecyclerView rvNewsList, com.app.europafm.v3.controls.CustomTabs tabLayout, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLoading = flLoading;
        this.newsLoadingLayout = newsLoadingLayout;
        this.rvNewsList = rvNewsList;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.news.NewsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented in the generated subclass, where it only stores the reference.
     */
    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.news.NewsViewModel viewModel);
    @NonNull
    public static FragmentNewsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false is used only for the inflated root's layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentNewsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_news_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentNewsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_news_v2, null, false, component);
    }

    @NonNull
    public static FragmentNewsV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fails with a cast error if the view came from a layout whose binding is of a different
        // type.
        return (FragmentNewsV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_news_v2);
    }
}
