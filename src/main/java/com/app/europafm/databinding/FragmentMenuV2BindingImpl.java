/*
 * Concrete binding for the menu layout. It locates each id-bearing view of the inflated tree,
 * passes the views to FragmentMenuV2Binding's constructor, and keeps a dirty-flag word that drives
 * the rebind cycle of ViewDataBinding. A static table maps each view id to a slot in the array
 * that mapBindings fills; the private constructor reads those slots back in the parent's parameter
 * order. invalidateAll marks the binding dirty and schedules a pass, executeBindings clears the
 * flags, and hasPendingBindings reports whether a pass is still due. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.app.europafm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.BR;
import com.app.europafm.R;

/**
 * Adds only two pieces of state to the parent: the root layout reference and the dirty flags.
 */
public class FragmentMenuV2BindingImpl extends FragmentMenuV2Binding {

    /**
     * Null, so mapBindings creates no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array. Index 0 is reserved for the
     * root, which is why numbering starts at 1 and the array holds 63 slots (0 to 62).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each menu block is numbered in the order container, image, slash, title, guideline,
        // date, headline. For example, cl_menu_news is 3 and tv_menu_news_headline is 9.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.cl_menu_news, 3);
        sViewsWithIds.put(R.id.iv_menu_news, 4);
        sViewsWithIds.put(R.id.tvMenuNewsSlash, 5);
        sViewsWithIds.put(R.id.tvMenuNews, 6);
        sViewsWithIds.put(R.id.newsFiftyPercentVerticalGuideline, 7);
        sViewsWithIds.put(R.id.tv_menu_news_date, 8);
        sViewsWithIds.put(R.id.tv_menu_news_headline, 9);
        sViewsWithIds.put(R.id.cl_menu_podcast, 10);
        sViewsWithIds.put(R.id.iv_menu_podcast, 11);
        sViewsWithIds.put(R.id.tvMenuPodcastSlash, 12);
        sViewsWithIds.put(R.id.tvMenuPodcast, 13);
        sViewsWithIds.put(R.id.podcastFiftyPercentVerticalGuideline, 14);
        sViewsWithIds.put(R.id.tv_menu_podcast_date, 15);
        sViewsWithIds.put(R.id.tv_menu_podcast_headline, 16);
        sViewsWithIds.put(R.id.cl_menu_contest, 17);
        sViewsWithIds.put(R.id.iv_menu_contest, 18);
        sViewsWithIds.put(R.id.tvMenuContestSlash, 19);
        sViewsWithIds.put(R.id.tvMenuContest, 20);
        sViewsWithIds.put(R.id.contestFiftyPercentVerticalGuideline, 21);
        sViewsWithIds.put(R.id.tv_menu_contest_date, 22);
        sViewsWithIds.put(R.id.tv_menu_contest_headline, 23);
        sViewsWithIds.put(R.id.cl_menu_video, 24);
        sViewsWithIds.put(R.id.iv_menu_video, 25);
        sViewsWithIds.put(R.id.tvMenuVideoSlash, 26);
        sViewsWithIds.put(R.id.tvMenuVideo, 27);
        sViewsWithIds.put(R.id.videoFiftyPercentVerticalGuideline, 28);
        sViewsWithIds.put(R.id.tvMenuVideoDate, 29);
        sViewsWithIds.put(R.id.tv_menu_video_headline, 30);
        sViewsWithIds.put(R.id.cl_menu_playlist, 31);
        sViewsWithIds.put(R.id.ivMenuPlaylist, 32);
        sViewsWithIds.put(R.id.tvMenuPlaylistSlash, 33);
        sViewsWithIds.put(R.id.tvMenuPlaylist, 34);
        sViewsWithIds.put(R.id.playlistFiftyPercentVerticalGuideline, 35);
        sViewsWithIds.put(R.id.tvMenuPlaylistDate, 36);
        sViewsWithIds.put(R.id.tv_menu_playlist_headline, 37);
        sViewsWithIds.put(R.id.cl_menu_schedule, 38);
        sViewsWithIds.put(R.id.ivMenuSchedule, 39);
        sViewsWithIds.put(R.id.tvMenuScheduleSlash, 40);
        sViewsWithIds.put(R.id.tvMenuSchedule, 41);
        sViewsWithIds.put(R.id.scheduleFiftyPercentVerticalGuideline, 42);
        sViewsWithIds.put(R.id.tv_menu_schedule_date, 43);
        sViewsWithIds.put(R.id.tv_menu_schedule_headline, 44);
        sViewsWithIds.put(R.id.cl_menu_settings, 45);
        sViewsWithIds.put(R.id.ivMenuSettings, 46);
        sViewsWithIds.put(R.id.tvMenuSettingsSlash, 47);
        sViewsWithIds.put(R.id.tvMenuSettings, 48);
        sViewsWithIds.put(R.id.settingsFiftyPercentVerticalGuideline, 49);
        sViewsWithIds.put(R.id.tvMenuSettingsDate, 50);
        sViewsWithIds.put(R.id.tv_menu_settings_headline, 51);
        sViewsWithIds.put(R.id.cl_menu_contact, 52);
        sViewsWithIds.put(R.id.ivMenuContact, 53);
        sViewsWithIds.put(R.id.tvMenuContactSlash, 54);
        sViewsWithIds.put(R.id.tvMenuContact, 55);
        sViewsWithIds.put(R.id.contactFiftyPercentVerticalGuideline, 56);
        sViewsWithIds.put(R.id.tv_menu_contact_date, 57);
        sViewsWithIds.put(R.id.tv_menu_contact_headline, 58);
        // The set alarm block breaks the pattern: container 59, image 60, arrow 61, title 62. It
        // has no guideline, date or headline, matching its fields in the parent.
        sViewsWithIds.put(R.id.cl_menu_set_alarm, 59);
        sViewsWithIds.put(R.id.ivMenuSetAlarm, 60);
        sViewsWithIds.put(R.id.ivMenuSetAlarmArrow, 61);
        sViewsWithIds.put(R.id.tvMenuSetAlarm, 62);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]; the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 63-slot array by looking up each view's id in
     * sViewsWithIds. The filled array then goes to the private constructor.
     */
    public FragmentMenuV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot to the declared type of the matching parameter, so a view whose
     * id maps to a slot meant for another widget class fails with ClassCastException. For example,
     * R.id.cl_menu_contact is put at 52, and bindings[52] is the first argument, becoming
     * clMenuContact. R.id.tvMenuContact is at 55 and follows toolbarLayout's bindings[1].
     */
    private FragmentMenuV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange returning false
        // unconditionally.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.app.europafm.v3.common.views.LoadingLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once mapBindings has run. The binding is attached to
        // the root on the next line.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, so DataBindingUtil.getBinding(root) and later
        // bind calls on the same view return this instance instead of mapping again.
        setRootTag(root);
        // Runs last so the first scheduled pass sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets. The field starts as all ones, and the
                // constructor's call here narrows it to 0x2 before any pass runs.
                mDirtyFlags = 0x2L;
        }
        // requestRebind asks ViewDataBinding to schedule executePendingBindings, which calls
        // executeBindings only while hasPendingBindings is true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set. After executeBindings the flags read 0, and this
        // returns false until invalidateAll runs again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Used when the variable id is known only at runtime. Only BR.viewModel is accepted; any
        // other id returns false and changes nothing. A non-MenuViewModel object for BR.viewModel
        // throws ClassCastException at the cast, while null passes and clears the view model.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.app.europafm.v3.ui.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.europafm.v3.ui.menu.MenuViewModel ViewModel) {
        // Only stores the reference in the parent's @Bindable field. It sets no dirty flag and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to, and the caller
        // is told that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view property is written during a pass, so the views keep what
        // the layout or other code set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value marks every binding dirty until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
