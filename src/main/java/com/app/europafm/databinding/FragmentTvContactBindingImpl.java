/*
 * Concrete binding for fragment_tv_contact. At construction it walks the inflated hierarchy once
 * and collects 31 identified views plus the root ConstraintLayout into a 32-slot array. It then
 * passes them, cast, to the parent's fields. The layout has no binding expressions, so the
 * dirty-flag cycle (invalidateAll, requestRebind, executeBindings) only sets and clears
 * mDirtyFlags and never touches a view. mDirtyFlags is read and written under the instance lock.
 */
package com.app.europafm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentTvContactBindingImpl extends FragmentTvContactBinding  {

    /**
     * No include tags are in the layout, so the mapper has no included bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 is reserved for the
     * root. For example, R.id.tvTitleOffice goes to slot 1 and reaches the parent constructor as
     * its last argument, tvTitleOffice.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 31 without gaps, which is why mapBindings below is given a size of
        // 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleOffice, 1);
        sViewsWithIds.put(R.id.tvOfficeAddress, 2);
        sViewsWithIds.put(R.id.dividerMap, 3);
        sViewsWithIds.put(R.id.tvTitleContactUs, 4);
        sViewsWithIds.put(R.id.ivContactUs, 5);
        sViewsWithIds.put(R.id.tvContactUs, 6);
        sViewsWithIds.put(R.id.tvContactUsSubtitle, 7);
        sViewsWithIds.put(R.id.dividerContactUs, 8);
        sViewsWithIds.put(R.id.ivContactUsLive, 9);
        sViewsWithIds.put(R.id.tvContactUsLive, 10);
        sViewsWithIds.put(R.id.tvContactUsLiveSubtitle, 11);
        sViewsWithIds.put(R.id.dividerContactUsLive, 12);
        sViewsWithIds.put(R.id.ivEmailNews, 13);
        sViewsWithIds.put(R.id.tvEmailNews, 14);
        sViewsWithIds.put(R.id.dividerEmailNews, 15);
        sViewsWithIds.put(R.id.ivEmailAds, 16);
        sViewsWithIds.put(R.id.tvEmailAds, 17);
        sViewsWithIds.put(R.id.tvEmailAdsSubtitle, 18);
        sViewsWithIds.put(R.id.dividerEmailAds, 19);
        sViewsWithIds.put(R.id.ivEmailContests, 20);
        sViewsWithIds.put(R.id.tvEmailContests, 21);
        sViewsWithIds.put(R.id.dividerEmailContests, 22);
        sViewsWithIds.put(R.id.ivEmailDeveloper, 23);
        sViewsWithIds.put(R.id.tvEmailDeveloper, 24);
        sViewsWithIds.put(R.id.tvEmailDeveloperSubtitle, 25);
        sViewsWithIds.put(R.id.dividerEmailDeveloper, 26);
        sViewsWithIds.put(R.id.ivEmailGdpr, 27);
        sViewsWithIds.put(R.id.tvEmailGdpr, 28);
        sViewsWithIds.put(R.id.tvEmailGdprSubtitle, 29);
        sViewsWithIds.put(R.id.dividerGdprDeveloper, 30);
        sViewsWithIds.put(R.id.fifteenPercentGuideline, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 32-entry array by walking root with sViewsWithIds. The count must stay
     * one above the highest slot in the table.
     */
    public FragmentTvContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentTvContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot picked here must agree with sViewsWithIds. For example, dividerContactUs is
        // slot 8 and is passed first, matching the parent's first view parameter. The 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag the inflater left on the root. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with pending work, so the first rebind runs executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flag state under the lock with a nonzero value, then schedules executeBindings
     * through requestRebind. mDirtyFlags starts with all bits set, but the constructor's call here
     * overwrites it, because field initializers run before the constructor body.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings next runs, and again after each
     * invalidateAll.
     */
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
        // Only variable BR.viewModel is accepted; any other id returns false, so the caller knows nothing
        // was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.europafm.v3.ui.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It neither marks the binding dirty nor requests a rebind, and no
     * view reads it, so the screen does not change.
     */
    public void setViewModel(@Nullable com.app.europafm.v3.ui.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flags to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * No observed fields were registered, so a change is never reported and no rebind is requested
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
