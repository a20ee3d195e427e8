/*
 * Abstract binding for the news timeline layout. The generated subclass casts each mapped view and
 * passes it through the protected constructor into the final fields. The static factories either
 * inflate the layout resource or attach to a view already inflated from it. Each overload without
 * a component argument fills in DataBindingUtil's default component and defers to its deprecated
 * counterpart, which does the work through ViewDataBinding. The view model lives here but is
 * assigned only through the abstract setter.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_news_timeline: its id-bearing views as final fields and the
 * NewsTimelineViewModel variable.
 */
public abstract class FragmentNewsTimelineBinding extends ViewDataBinding {
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLastNewsTimeline;
    @NonNull
    public final com.app.europafm.v3.controls.ScrollProgressBar scrollProgressBar;
    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View toolbarLayout;
    @Bindable
    protected com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel mViewModel;

    /**
     * The subclass passes 0 as _localFieldCount because it observes no fields. It supplies the
     * views in this parameter order, whatever their slot numbers.
     */
    protected FragmentNewsTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView rvLastNewsTimeline, com.app.europafm.v3.controls.ScrollProgressBar scrollProgressBar, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.rvLastNewsTimeline = rvLastNewsTimeline;
        this.scrollProgressBar = scrollProgressBar;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.news.timeline.NewsTimelineViewModel viewModel);
    @NonNull
    public static FragmentNewsTimelineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsTimelineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentNewsTimelineBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_news_timeline, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsTimelineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsTimelineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is not attached to any view group.
        return androidx.databinding.ViewDataBinding.<FragmentNewsTimelineBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_news_timeline, null, false, component);
    }

    @NonNull
    public static FragmentNewsTimelineBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsTimelineBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must have been inflated from fragment_news_timeline, or the returned binding is
        // of another type and the cast fails.
        return (FragmentNewsTimelineBinding)bind(component, view, com.app.europafm.R.layout.fragment_news_timeline);
    }
}
