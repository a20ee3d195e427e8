/*
 * Concrete binding for fragment_tv_player. Its constructor maps 18 identified views plus the root
 * ConstraintLayout into 19 slots and passes them, cast, to the parent. The layout has no binding
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only manage mDirtyFlags
 * under the instance lock.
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

public class FragmentTvPlayerBindingImpl extends FragmentTvPlayerBinding  {

    /**
     * There are no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot index, with slot 0 reserved for the root. For example,
     * R.id.ivPlayerImage is slot 1 and becomes the fifth view argument, ivPlayerImage.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayerImage, 1);
        sViewsWithIds.put(R.id.playerContainer, 2);
        sViewsWithIds.put(R.id.tvPlayerTitle, 3);
        sViewsWithIds.put(R.id.tvPlayerSchedule, 4);
        sViewsWithIds.put(R.id.tvPlayerHostName, 5);
        sViewsWithIds.put(R.id.llPlayerMusic, 6);
        sViewsWithIds.put(R.id.ivIconMusic, 7);
        sViewsWithIds.put(R.id.tvMusicName, 8);
        sViewsWithIds.put(R.id.ivIconPlaylist, 9);
        sViewsWithIds.put(R.id.sliderBarPlayerMusic, 10);
        sViewsWithIds.put(R.id.tvPlayerProgress, 11);
        sViewsWithIds.put(R.id.tvPlayerFullLength, 12);
        sViewsWithIds.put(R.id.ivPlayerLiveBadge, 13);
        sViewsWithIds.put(R.id.ivPlayerPlayPause, 14);
        sViewsWithIds.put(R.id.ivPlayerBackward, 15);
        sViewsWithIds.put(R.id.ivPlayerStop, 16);
        sViewsWithIds.put(R.id.ivPlayerForward, 17);
        sViewsWithIds.put(R.id.ivPlayerMore, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTvPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one above the highest slot, 18, and must grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTvPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the parent's parameter type. A layout widget of a different class
        // under one of these ids would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflater's marker tag on the root. setRootTag then attaches this binding to
        // the root so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes a nonzero flag under the lock and schedules executeBindings. This also replaces the
     * all-bits-set starting value of mDirtyFlags, since field initializers run before the
     * constructor body that calls this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true until the next executeBindings clears the flags.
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
        // Only variable BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.europafm.v3.ui.player.full.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No rebind is requested, and no view reads the value.
     */
    public void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Nothing needs evaluating, so a rebind just clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * No observable fields are registered, so changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
