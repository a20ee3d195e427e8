/*
 * Concrete binding for fragment_player_v2. The public constructor has mapBindings walk the
 * inflated tree into a 36-slot array, and the private constructor casts each slot to its view type
 * and passes it to the parent's fields. Slot 0, the root ConstraintLayout, is kept in a private
 * field instead of a public one. mDirtyFlags, guarded by synchronized(this), records owed rebinds:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it, since no view
 * property is driven from the view model.
 */
package com.app.europafm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentPlayerV2BindingImpl extends FragmentPlayerV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot its view is read from in the private constructor. Slots run 1 to
        // 35 because slot 0 holds the root, which gives the 36 passed to mapBindings. Adding a
        // view with an id needs a new slot here, a larger count and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.tvPlayerTitle, 3);
        sViewsWithIds.put(R.id.tvPlayerSchedule, 4);
        sViewsWithIds.put(R.id.tvPlayerHostName, 5);
        sViewsWithIds.put(R.id.ivPlayerImage, 6);
        sViewsWithIds.put(R.id.llPlayerMusic, 7);
        sViewsWithIds.put(R.id.ivIconMusic, 8);
        sViewsWithIds.put(R.id.tvMusicName, 9);
        sViewsWithIds.put(R.id.ivIconPlaylist, 10);
        sViewsWithIds.put(R.id.flPlayerAd, 11);
        sViewsWithIds.put(R.id.ivPlayerAd, 12);
        sViewsWithIds.put(R.id.ivPlayerAdClose, 13);
        sViewsWithIds.put(R.id.sliderBarPlayerMusic, 14);
        sViewsWithIds.put(R.id.tvPlayerProgress, 15);
        sViewsWithIds.put(R.id.tvPlayerFullLength, 16);
        sViewsWithIds.put(R.id.ivPlayerLiveBadge, 17);
        sViewsWithIds.put(R.id.ivPlayerPlayPause, 18);
        sViewsWithIds.put(R.id.ivPlayerBackward, 19);
        sViewsWithIds.put(R.id.ivPlayerStop, 20);
        sViewsWithIds.put(R.id.ivPlayerForward, 21);
        sViewsWithIds.put(R.id.ivPlayerMore, 22);
        sViewsWithIds.put(R.id.rlAlarmSleep, 23);
        sViewsWithIds.put(R.id.tvPlayerSetSleep, 24);
        sViewsWithIds.put(R.id.tvPlayerSetAlarm, 25);
        sViewsWithIds.put(R.id.swAutoPlay, 26);
        sViewsWithIds.put(R.id.tvWhatsNextSectionTitle, 27);
        sViewsWithIds.put(R.id.clWhatsNext, 28);
        sViewsWithIds.put(R.id.ivWhatsNext, 29);
        sViewsWithIds.put(R.id.tvWhatsNextTitle, 30);
        sViewsWithIds.put(R.id.tvWhatsNextSubtitle, 31);
        sViewsWithIds.put(R.id.tvWhatsNextHours, 32);
        sViewsWithIds.put(R.id.tvOthersSectionTitle, 33);
        sViewsWithIds.put(R.id.rvOthers, 34);
        sViewsWithIds.put(R.id.flPlayerOptionsContainer, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPlayerV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is one root slot plus the 35 mapped ids. A smaller count would leave the highest
        // slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's argument order, not slot order: clWhatsNext comes first but is
        // read from slot 28, and toolbarLayout comes from slot 1 as a plain View. A wrong index
        // throws ClassCastException when the types differ, or binds the wrong view when both are
        // AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.google.android.material.slider.Slider) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            );
        // The root is not among sViewsWithIds, so it is reached only through slot 0 and stays
        // private to this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then records this binding on it
        // so bind(view) can later return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with the single
                // bit 0x2. Any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings take, so a check
            // racing with either sees a whole long value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. False tells the caller that this layout declares no such
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of another type makes this cast throw ClassCastException. Null is
            // accepted and clears the model.
            setViewModel((com.app.europafm.v3.ui.player.full.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.player.full.PlayerViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so the attached
        // views do not update from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind and no view is written. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
