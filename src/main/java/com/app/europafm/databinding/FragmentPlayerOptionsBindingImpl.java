/*
 * Wraps an inflated player options view tree. The public constructor has mapBindings gather the
 * root and six views with ids into a seven-slot array, and the private constructor casts each slot
 * and hands the views to the parent. One long of dirty bits is shared by the synchronized methods:
 * invalidateAll raises it and asks for a rebind, executeBindings drops it to zero, and
 * hasPendingBindings reports whether it is nonzero. The view model can be stored, but no field is
 * observed, because the parent is told there are zero local fields.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.europafm.BR;
import com.app.europafm.R;

/**
 * Binds the player options layout. Nothing is bound from the view model, so a rebind only clears the
 * pending state.
 */
public class FragmentPlayerOptionsBindingImpl extends FragmentPlayerOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // View id to slot. Slot 0 is the root, and the count of 7 passed to mapBindings covers
        // slots 0 to 6.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.tvLastSongs, 2);
        sViewsWithIds.put(R.id.tvSetSleep, 3);
        sViewsWithIds.put(R.id.tvShowDetails, 4);
        sViewsWithIds.put(R.id.tvSetAlarm, 5);
        sViewsWithIds.put(R.id.tvShareShow, 6);
    }
    /**
     * Starts at -1 with every bit set, so the binding reports pending work from the moment it
     * exists; the constructor then narrows it to the single bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentPlayerOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has a real field to
        // handle. The views are passed in the alphabetical order of their id names, not in slot
        // order: slot 5 (tvSetAlarm) goes third and slot 3 (tvSetSleep) fourth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The layout root must be a LinearLayout, or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings read on the root is cleared here, and setRootTag then marks the
        // root so the binding can be looked up from its view.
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
            // A value of another type makes this cast throw ClassCastException, while null passes
            // and is stored.
            setViewModel((com.app.europafm.v3.ui.player.full.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel ViewModel) {
        // Only the reference is kept: no dirty bit is set and no rebind is requested.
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
