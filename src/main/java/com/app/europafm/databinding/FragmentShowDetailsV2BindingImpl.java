/*
 * Wraps the show details view tree. mapBindings gathers the root and thirteen views with ids into
 * fourteen slots, and the private constructor casts each slot to the type the parent expects:
 * image views, a LinearLayout share row, a loading layout, two lists, a plain view and six text
 * views. Synchronized methods share one dirty-bit long: invalidateAll sets it to 0x2 and requests
 * a rebind, executeBindings resets it, and hasPendingBindings reports whether it is nonzero. The
 * view model is stored but drives no view.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.europafm.BR;
import com.app.europafm.R;

/**
 * Binds the show details layout. Nothing is bound from the view model, so a rebind only clears the
 * pending state.
 */
public class FragmentShowDetailsV2BindingImpl extends FragmentShowDetailsV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // View id to slot. Slot 0 is the root, and the count of 14 passed to mapBindings covers
        // slots 0 to 13.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.ivShowCover, 3);
        sViewsWithIds.put(R.id.tvShowName, 4);
        sViewsWithIds.put(R.id.tvHostName, 5);
        sViewsWithIds.put(R.id.tvShowDescription, 6);
        sViewsWithIds.put(R.id.llShare, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
        sViewsWithIds.put(R.id.tvSchedule, 9);
        sViewsWithIds.put(R.id.rvSchedule, 10);
        sViewsWithIds.put(R.id.tvEpisodes, 11);
        sViewsWithIds.put(R.id.tvFilterEpisodes, 12);
        sViewsWithIds.put(R.id.rvEpisodes, 13);
    }
    /**
     * Starts with every bit set, so the binding is pending from the start until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentShowDetailsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShowDetailsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the id names alphabetically, not the slots: slot 8 (ivShare) comes
        // first and slot 4 (tvShowName) last. The two lists are slot 13 (rvEpisodes), then slot 10
        // (rvSchedule), so swapping those slots passes the wrong list without any cast failing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The layout root must be a LinearLayout, or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings read is cleared before setRootTag marks the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable BR.viewModel is accepted. Other ids return false.
        if (BR.viewModel == variableId) {
            // Null is stored; a value of another type throws ClassCastException.
            setViewModel((com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.schedule.details.ShowDetailsViewModel ViewModel) {
        // Only the reference changes, with no dirty bit and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
