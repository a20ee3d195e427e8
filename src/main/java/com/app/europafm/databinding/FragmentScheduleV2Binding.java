/*
 * Gives typed access to the id-carrying views of fragment_schedule_v2 and holds a
 * ScheduleViewModel reference. The static inflate and bind methods go through ViewDataBinding,
 * which yields the FragmentScheduleV2BindingImpl shown alongside. That class's constructor maps
 * the views into slots 1 to 4 and passes them to this constructor. Setting the view model only
 * stores the reference, and a rebind clears the pending flags without touching any view.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_schedule_v2. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentScheduleV2Binding extends ViewDataBinding {
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItemsList;
    @NonNull
    public final com.app.europafm.v3.controls.CustomTabs tabLayout;
    /**
     * Typed as plain View, so a caller that needs a specific toolbar type must cast it.
     */
    @NonNull
    public final View toolbarLayout;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.schedule.ScheduleViewModel mViewModel;

    /**
     * Parameters follow the field names alphabetically, not the slot order. The implementation
     * passes bindings[3] as loadingLayout, bindings[4] as rvItemsList, bindings[2] as tabLayout
     * and bindings[1] as toolbarLayout.
     */
    protected FragmentScheduleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.recyclerview.widget.RecyclerView rvItemsList, com.app.europafm.v3.controls.CustomTabs tabLayout, View toolbarLayout) {
        // The implementation passes 0 as _localFieldCount, so no observable field is tracked, and
        // its onFieldChange always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.rvItemsList = rvItemsList;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.schedule.ScheduleViewModel getViewModel() {
        // Returns whatever setViewModel, or setVariable with BR.viewModel, last stored; changing
        // it does not change any view.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.schedule.ScheduleViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentScheduleV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated root, and the layout is added to it
        // only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentScheduleV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_schedule_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentScheduleV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, nothing is attached and no parent's layout parameters are
        // applied to the inflated root.
        return androidx.databinding.ViewDataBinding.<FragmentScheduleV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_schedule_v2, null, false, component);
    }

    @NonNull
    public static FragmentScheduleV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScheduleV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_schedule_v2; the cast assumes the
        // binding found for that layout is of this type.
        return (FragmentScheduleV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_schedule_v2);
    }
}
