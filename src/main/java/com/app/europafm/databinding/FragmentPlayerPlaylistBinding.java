/*
 * Abstract binding for the player playlist layout, with two id-bearing views: a RecyclerView and a
 * toolbar. The generated subclass casts slots 2 and 1 into them through the protected constructor.
 * Static factories inflate fragment_player_playlist or bind an existing view. The overloads
 * without a component argument forward DataBindingUtil's default component to deprecated overloads
 * that call into ViewDataBinding.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_player_playlist. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentPlayerPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlayerPlaylist;
    @NonNull
    public final View toolbarLayout;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.player.full.PlayerViewModel mViewModel;

    /**
     * The implementation passes 0 as _localFieldCount because it registers no observable fields.
     * The views arrive list first, toolbar second.
     */
    protected FragmentPlayerPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvPlayerPlaylist, View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPlayerPlaylist = rvPlayerPlaylist;
        this.toolbarLayout = toolbarLayout;
    }

    @Nullable
    public com.app.europafm.v3.ui.player.full.PlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the generated subclass, which is also where setVariable routes BR.viewModel.
     */
    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentPlayerPlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerPlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, and the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.<FragmentPlayerPlaylistBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_player_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayerPlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerPlaylistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back detached and without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentPlayerPlaylistBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_player_playlist, null, false, component);
    }

    @NonNull
    public static FragmentPlayerPlaylistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayerPlaylistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Throws ClassCastException if the view was inflated from a layout with another binding
        // type.
        return (FragmentPlayerPlaylistBinding)bind(component, view, com.app.europafm.R.layout.fragment_player_playlist);
    }
}
