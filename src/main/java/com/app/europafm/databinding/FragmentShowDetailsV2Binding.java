/*
 * Gives typed access to the thirteen id-carrying views of fragment_show_details_v2, including two
 * RecyclerViews, and holds a ShowDetailsViewModel reference. The static inflate and bind methods
 * create the layout through ViewDataBinding, which returns the FragmentShowDetailsV2BindingImpl
 * shown alongside. That class maps the views into slots 1 to 13 and passes them to this
 * constructor. Texts, images and lists are not filled from the view model, since setViewModel only
 * stores the reference and a rebind only clears the pending flags.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_show_details_v2. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentShowDetailsV2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShowCover;
    /**
     * Typed as LinearLayout, so the view with id llShare in the layout must be one, or the
     * implementation's cast throws.
     */
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    /**
     * rvEpisodes and rvSchedule share a type, so only constructor argument order keeps them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEpisodes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSchedule;
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEpisodes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFilterEpisodes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHostName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSchedule;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShowDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShowName;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel mViewModel;

    /**
     * Parameters are ordered by field name, not by slot. The implementation sends bindings[8] as
     * ivShare, bindings[3] as ivShowCover, bindings[13] as rvEpisodes and bindings[10] as
     * rvSchedule. Exchanging two same-typed arguments, such as the two RecyclerViews or any of the
     * six AppCompatTextViews, would compile and cast without error but bind the wrong view.
     */
    protected FragmentShowDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivShare, androidx.appcompat.widget.AppCompatImageView ivShowCover, android.widget.LinearLayout llShare, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView rvEpisodes, androidx.recyclerview.widget.RecyclerView rvSchedule, View toolbarLayout, androidx.appcompat.widget.AppCompatTextView tvEpisodes, androidx.appcompat.widget.AppCompatTextView tvFilterEpisodes, androidx.appcompat.widget.AppCompatTextView tvHostName, androidx.appcompat.widget.AppCompatTextView tvSchedule, androidx.appcompat.widget.AppCompatTextView tvShowDescription, androidx.appcompat.widget.AppCompatTextView tvShowName) {
        // The implementation passes 0 here, so there are no observable local fields and
        // onFieldChange always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.ivShowCover = ivShowCover;
        this.llShare = llShare;
        this.loadingLayout = loadingLayout;
        this.rvEpisodes = rvEpisodes;
        this.rvSchedule = rvSchedule;
        this.toolbarLayout = toolbarLayout;
        this.tvEpisodes = tvEpisodes;
        this.tvFilterEpisodes = tvFilterEpisodes;
        this.tvHostName = tvHostName;
        this.tvSchedule = tvSchedule;
        this.tvShowDescription = tvShowDescription;
        this.tvShowName = tvShowName;
    }

    @Nullable
    public com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel getViewModel() {
        // Returns the reference last set through setViewModel or setVariable with BR.viewModel; it
        // is null before either call.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentShowDetailsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShowDetailsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout parameters, and the inflated layout becomes its child only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentShowDetailsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_show_details_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShowDetailsV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShowDetailsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false mean the returned root view is detached and has no parent-derived
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentShowDetailsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_show_details_v2, null, false, component);
    }

    @NonNull
    public static FragmentShowDetailsV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShowDetailsV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_show_details_v2; a binding of another
        // type would make this cast throw.
        return (FragmentShowDetailsV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_show_details_v2);
    }
}
