/*
 * Binds the contact screen layout to this class. A static table gives each view id a slot, and the
 * constructor has the library fill a 54-slot array from the inflated tree, hand the views to the
 * base class and keep the root separately. The only variable is the ContactViewModel, which is
 * stored but read by no binding expression, so executeBindings only clears the dirty mask. The
 * constructor ends with invalidateAll, which marks the binding dirty and asks for a rebind, and
 * hasPendingBindings reports true until that rebind runs. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package com.app.europafm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.europafm.BR;
import com.app.europafm.R;

public class FragmentContactV2BindingImpl extends FragmentContactV2Binding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indexes run from 1 to 53 because slot
     * 0 holds the root layout, and the constructor reads each view back by these same numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.tvTitleOffice, 3);
        // A key with no matching view in the layout leaves its slot null.
        sViewsWithIds.put(R.id.tvOfficeAddress, 4);
        sViewsWithIds.put(R.id.ivMap, 5);
        sViewsWithIds.put(R.id.tvMap, 6);
        sViewsWithIds.put(R.id.ivGoToMap, 7);
        sViewsWithIds.put(R.id.dividerMap, 8);
        sViewsWithIds.put(R.id.tvTitleContactUs, 9);
        sViewsWithIds.put(R.id.ivContactUs, 10);
        sViewsWithIds.put(R.id.tvContactUs, 11);
        sViewsWithIds.put(R.id.tvContactUsSubtitle, 12);
        sViewsWithIds.put(R.id.dividerContactUs, 13);
        sViewsWithIds.put(R.id.ivContactUsLive, 14);
        sViewsWithIds.put(R.id.tvContactUsLive, 15);
        sViewsWithIds.put(R.id.tvContactUsLiveSubtitle, 16);
        sViewsWithIds.put(R.id.dividerContactUsLive, 17);
        sViewsWithIds.put(R.id.ivEmailNews, 18);
        sViewsWithIds.put(R.id.tvEmailNews, 19);
        sViewsWithIds.put(R.id.dividerEmailNews, 20);
        sViewsWithIds.put(R.id.ivEmailAds, 21);
        sViewsWithIds.put(R.id.tvEmailAds, 22);
        sViewsWithIds.put(R.id.tvEmailAdsSubtitle, 23);
        sViewsWithIds.put(R.id.dividerEmailAds, 24);
        sViewsWithIds.put(R.id.ivEmailContests, 25);
        sViewsWithIds.put(R.id.tvEmailContests, 26);
        sViewsWithIds.put(R.id.dividerEmailContests, 27);
        sViewsWithIds.put(R.id.ivEmailDeveloper, 28);
        sViewsWithIds.put(R.id.tvEmailDeveloper, 29);
        sViewsWithIds.put(R.id.tvEmailDeveloperSubtitle, 30);
        sViewsWithIds.put(R.id.dividerEmailDeveloper, 31);
        sViewsWithIds.put(R.id.ivEmailGdpr, 32);
        sViewsWithIds.put(R.id.tvEmailGdpr, 33);
        sViewsWithIds.put(R.id.tvEmailGdprSubtitle, 34);
        sViewsWithIds.put(R.id.dividerGdprDeveloper, 35);
        sViewsWithIds.put(R.id.tvTitleFollowUs, 36);
        sViewsWithIds.put(R.id.ivFacebook, 37);
        sViewsWithIds.put(R.id.tvFacebook, 38);
        sViewsWithIds.put(R.id.ivGoToFacebook, 39);
        sViewsWithIds.put(R.id.dividerFacebook, 40);
        sViewsWithIds.put(R.id.ivInstagram, 41);
        sViewsWithIds.put(R.id.tvInstagram, 42);
        sViewsWithIds.put(R.id.ivGoToInstagram, 43);
        sViewsWithIds.put(R.id.dividerInstagram, 44);
        sViewsWithIds.put(R.id.ivYoutube, 45);
        sViewsWithIds.put(R.id.tvYoutube, 46);
        sViewsWithIds.put(R.id.ivGoToYoutube, 47);
        sViewsWithIds.put(R.id.dividerYoutube, 48);
        sViewsWithIds.put(R.id.ivTwitter, 49);
        sViewsWithIds.put(R.id.tvTwitter, 50);
        sViewsWithIds.put(R.id.ivGoToTwitter, 51);
        sViewsWithIds.put(R.id.dividerTwitter, 52);
        // Slot 53 is the highest index, which is why the constructor asks mapBindings for an array
        // of 54.
        sViewsWithIds.put(R.id.fifteenPercentGuideline, 53);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll. invalidateAll narrows the mask to 0x2 and executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view and returns a 54-element array (53 mapped ids plus the root
     * at slot 0), which the private constructor unpacks.
     */
    public FragmentContactV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentContactV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so each index must
        // match sViewsWithIds. For example, the first argument is slot 13, the view registered for
        // R.id.dividerContactUs, and the Guideline is slot 53. Changing either list without the
        // other passes the wrong view or throws ClassCastException. The 0 is the count of
        // observable fields, which matches onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            );
        // Slot 0 is the layout root, and the cast requires it to be a ConstraintLayout. Clearing
        // its tag removes the marker the layout used for its root before setRootTag records this
        // binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x2 under the lock, then requests the rebind after leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; with no included layouts, the mask is the only thing to
     * check.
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
        // Variable BR.viewModel is the only one accepted. Any other id returns false and changes nothing.
        // A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.app.europafm.v3.ui.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: nothing is marked dirty and no rebind is requested. Because
     * executeBindings reads no variable, setting the model changes no view, and null simply clears
     * the stored model.
     */
    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false because no observable fields are registered, so no field change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads nothing and sets no view; it only resets the mask to 0 so that hasPendingBindings
     * turns false after a rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
