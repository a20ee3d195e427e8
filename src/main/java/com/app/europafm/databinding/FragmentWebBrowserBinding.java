/*
 * Abstract binding for the fragment_web_browser layout, with its toolbar, title, close icon,
 * loading overlay and web view. Every inflate and bind factory resolves that one layout id through
 * ViewDataBinding, and the shorter overloads add DataBindingUtil's default component.
 * FragmentWebBrowserBindingImpl maps each view id to a slot and passes the views to the protected
 * constructor. The view model is stored here for the subclass to set.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for fragment_web_browser. It holds the views that carry ids, each set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentWebBrowserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    /**
     * Marked nullable, unlike the other views, so callers check it before use; the implementation
     * fills it from slot 4.
     */
    @Nullable
    public final com.app.europafm.v3.common.views.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvToolbarTitle;
    @NonNull
    public final android.webkit.WebView wvContent;
    /**
     * Stays null until setViewModel is called on the implementation.
     */
    @Bindable
    protected com.app.europafm.v3.ui.webview.WebBrowserViewModel mViewModel;

    /**
     * Parameters are in name order while slots follow the layout: the implementation passes slots
     * 3, 4, 1, 2 and 5, with 0 observed fields.
     */
    protected FragmentWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivClose, com.app.europafm.v3.common.views.LoadingLayout loadingLayout, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView tvToolbarTitle, android.webkit.WebView wvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.loadingLayout = loadingLayout;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wvContent = wvContent;
    }

    @Nullable
    public com.app.europafm.v3.ui.webview.WebBrowserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * BaseFragment reaches this through setVariable(BR.viewModel, ...) after inflating, so the
     * layout gets the Koin view model.
     */
    public abstract void setViewModel(@Nullable com.app.europafm.v3.ui.webview.WebBrowserViewModel viewModel);
    /**
     * Same as the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWebBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot true also adds the inflated view to
        // it.
        return androidx.databinding.ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_web_browser, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBrowserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, com.app.europafm.R.layout.fragment_web_browser, null, false, component);
    }

    @NonNull
    public static FragmentWebBrowserBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebBrowserBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects the root view of an inflated fragment_web_browser and narrows the generic
        // binding to this type.
        return (FragmentWebBrowserBinding)bind(component, view, com.app.europafm.R.layout.fragment_web_browser);
    }
}
