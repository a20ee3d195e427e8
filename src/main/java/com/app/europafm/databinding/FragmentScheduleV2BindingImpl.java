/*
 * Wraps the schedule view tree. mapBindings fills five slots, with the root in slot 0, and the
 * private constructor casts the tab strip, loading layout, list and toolbar for the parent.
 * Synchronized methods share one dirty-bit long: invalidateAll sets it to 0x2 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. The
 * stored view model feeds no view.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.europafm.BR;
import com.app.europafm.R;

/**
 * Binds the schedule layout. Nothing is bound from the view model, so a rebind only clears the
 * pending state.
 */
public class FragmentScheduleV2BindingImpl extends FragmentScheduleV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root is not listed and takes slot 0, so these four ids fill slots 1 to 4 and
        // mapBindings is asked for 5.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.loadingLayout, 3);
        sViewsWithIds.put(R.id.rvItemsList, 4);
    }
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentScheduleV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3, slot 4, slot 2 and slot 1, in that order. If the view in
        // slot 2 is not a CustomTabs, its cast throws.
        super(bindingComponent, root, 0
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.europafm.v3.controls.CustomTabs) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The layout root must be a LinearLayout, or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings read comes before setRootTag ties the root to this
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
            // Null is accepted; a value of another type throws ClassCastException.
            setViewModel((com.app.europafm.v3.ui.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.schedule.ScheduleViewModel ViewModel) {
        // Only the reference is stored, with no dirty bit and no rebind request.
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
