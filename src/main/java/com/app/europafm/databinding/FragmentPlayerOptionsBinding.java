/*
 * Abstract binding for the player options layout, exposing a toolbar view and five
 * AppCompatTextView entries. The generated subclass fills the fields through the protected
 * constructor from its mapped slot array. The static inflate and bind methods produce that
 * subclass for fragment_player_options. Each short overload forwards to a deprecated one with
 * DataBindingUtil's default component. The view model field is only read here, through
 * getViewModel.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_player_options. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentPlayerOptionsBinding extends ViewDataBinding {
    /**
     * Plain View type, so the toolbar is reached only through View methods unless it is cast.
     */
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLastSongs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetAlarm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetSleep;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShareShow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShowDetails;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.player.full.PlayerViewModel mViewModel;

    /**
     * Parameters are in field-name order, not slot order. For example, tvSetAlarm is slot 5 in the
     * implementation but the third view argument here.
     */
    protected FragmentPlayerOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View toolbarLayout, androidx.appcompat.widget.AppCompatTextView tvLastSongs, androidx.appcompat.widget.AppCompatTextView tvSetAlarm, androidx.appcompat.widget.AppCompatTextView tvSetSleep, androidx.appcompat.widget.AppCompatTextView tvShareShow, androidx.appcompat.widget.AppCompatTextView tvShowDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.tvLastSongs = tvLastSongs;
        this.tvSetAlarm = tvSetAlarm;
        this.tvSetSleep = tvSetSleep;
        this.tvShareShow = tvShareShow;
        this.tvShowDetails = tvShowDetails;
    }

    @Nullable
    public com.app.europafm.v3.ui.player.full.PlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reached either directly or through setVariable with BR.viewModel. The implementation only
     * stores the value.
     */
    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPlayerOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // typed by the generic argument.
        return androidx.databinding.ViewDataBinding.<FragmentPlayerOptionsBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_player_options, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached root, so the caller must add
        // getRoot() to a parent itself.
        return androidx.databinding.ViewDataBinding.<FragmentPlayerOptionsBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_player_options, null, false, component);
    }

    @NonNull
    public static FragmentPlayerOptionsBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from fragment_player_options, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerOptionsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view's layout maps to a different binding class.
        return (FragmentPlayerOptionsBinding)bind(component, view, com.app.europafm.R.layout.fragment_player_options);
    }
}
