/*
 * Gives typed access to the nine id-carrying views of fragment_settings_v2 and holds a
 * SettingsViewModel reference. inflate and bind create the layout through ViewDataBinding, which
 * returns the FragmentSettingsV2BindingImpl shown alongside. That class maps the views into slots
 * 1 to 9 and hands them to this constructor. No view is filled from the view model: setViewModel
 * only stores the reference, and a rebind only clears the pending flags.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_settings_v2. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentSettingsV2Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGoToInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGoToPrivacy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPrivacy;
    @NonNull
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    /**
     * Its checked state is neither read nor written by this binding or its implementation.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swPush;
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacy;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.settings.SettingsViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of field name, not slot order. For example, ivGoToInfo is
     * bindings[9], ivGoToPrivacy is bindings[6] and toolbarLayout is bindings[1]. Swapping two of
     * the four AppCompatImageView parameters would pass every cast but attach the wrong view to a
     * field.
     */
    protected FragmentSettingsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivGoToInfo, androidx.appcompat.widget.AppCompatImageView ivGoToPrivacy, androidx.appcompat.widget.AppCompatImageView ivInfo, androidx.appcompat.widget.AppCompatImageView ivPrivacy, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.appcompat.widget.SwitchCompat swPush, View toolbarLayout, androidx.appcompat.widget.AppCompatTextView tvInfo, androidx.appcompat.widget.AppCompatTextView tvPrivacy) {
        // A local field count of 0 from the implementation means no observable field is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoToInfo = ivGoToInfo;
        this.ivGoToPrivacy = ivGoToPrivacy;
        this.ivInfo = ivInfo;
        this.ivPrivacy = ivPrivacy;
        this.loadingLayout = loadingLayout;
        this.swPush = swPush;
        this.toolbarLayout = toolbarLayout;
        this.tvInfo = tvInfo;
        this.tvPrivacy = tvPrivacy;
    }

    @Nullable
    public com.app.europafm.v3.ui.settings.SettingsViewModel getViewModel() {
        // Returns the reference last stored by setViewModel or by setVariable with BR.viewModel.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.settings.SettingsViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentSettingsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentSettingsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_settings_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return androidx.databinding.ViewDataBinding.<FragmentSettingsV2Binding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_settings_v2, null, false, component);
    }

    @NonNull
    public static FragmentSettingsV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Only valid on the root of an inflated fragment_settings_v2; a binding of another type
        // would make this cast throw.
        return (FragmentSettingsV2Binding)bind(component, view, com.app.europafm.R.layout.fragment_settings_v2);
    }
}
