/*
 * Builds the concrete binding for fragment_player_small_v2. The public constructor has mapBindings
 * walk the inflated tree into a six-slot array, and the private constructor hands those slots to
 * the parent's view fields. A single long, mDirtyFlags, guarded by synchronized(this), records
 * whether a rebind is owed: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it. No view property is written from the view model, so a rebind only resets the flags.
 */
package com.app.europafm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentPlayerSmallV2BindingImpl extends FragmentPlayerSmallV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take 1 to 5 and mapBindings is asked for 6 slots. For example,
        // R.id.cpPodcastProgress maps to 5, and the private constructor reads it back as
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlayerSmallTitle, 1);
        sViewsWithIds.put(R.id.tvPlayerSmallSubtitle, 2);
        sViewsWithIds.put(R.id.flPlayerSmallPlayPause, 3);
        sViewsWithIds.put(R.id.ivPlayerSmallPlayPause, 4);
        sViewsWithIds.put(R.id.cpPodcastProgress, 5);
    }

    public FragmentPlayerSmallV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerSmallV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: tvPlayerSmallTitle sits
        // in slot 1 but is passed last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag mapBindings used on the root ConstraintLayout. setRootTag then records
        // this binding on the root so a later bind(view) can find it.
        this.clSmallPlayer.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending, only bit 0x2 remains. That is
                // still non-zero for hasPendingBindings.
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
        if (BR.viewModel == variableId) {
            // A variable of the wrong type makes this cast throw ClassCastException. A null
            // variable passes and clears the model.
            setViewModel((com.app.europafm.v3.ui.player.full.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel ViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, so no view changes
        // because of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
