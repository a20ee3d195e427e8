/*
 * Binds the home screen. Three view ids map to slots 1 to 3, and mapBindings fills a four-slot
 * array whose slot 0 is the ConstraintLayout root. The constructor hands the views to the base
 * class. The HomeViewModel variable is only stored. executeBindings sets no view and just clears
 * the dirty mask, which invalidateAll and hasPendingBindings share under the instance lock.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentHomeV2BindingImpl extends FragmentHomeV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        // Slot 3 is the highest index, so the constructor asks for an array of 4.
        sViewsWithIds.put(R.id.rvHomeData, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes loadingLayout, rvHomeData and toolbarLayout in that order, so
        // the slots are read as 2, 3, 1. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root in slot 0 must be a ConstraintLayout for this cast. Its tag is cleared and
        // setRootTag then records this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view is assigned; it sets the mask to 0x2 and schedules a
        // rebind.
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
        // Variable BR.viewModel is the only accepted id. Anything else returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.europafm.v3.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.home.HomeViewModel ViewModel) {
        // Stores the reference only; no rebind is requested, and no view depends on it.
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
