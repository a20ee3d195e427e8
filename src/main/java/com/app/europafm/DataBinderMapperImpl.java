/*
 * Turns the root view of one of 22 fragment layouts into its binding class, and answers the
 * reverse lookups asked by the data-binding runtime. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 22, which selects a switch branch. That
 * branch checks the root view's tag against one exact string before building the binding.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns BR
 * ids into variable names, each reading its own lazily built holder table.
 */
package com.app.europafm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.europafm.databinding.FragmentArticleDetailsV2BindingImpl;
import com.app.europafm.databinding.FragmentContactV2BindingImpl;
import com.app.europafm.databinding.FragmentContestV2BindingImpl;
import com.app.europafm.databinding.FragmentHomeV2BindingImpl;
import com.app.europafm.databinding.FragmentMenuV2BindingImpl;
import com.app.europafm.databinding.FragmentNavigationHostV2BindingImpl;
import com.app.europafm.databinding.FragmentNewsTimelineBindingImpl;
import com.app.europafm.databinding.FragmentNewsV2BindingImpl;
import com.app.europafm.databinding.FragmentPlayerOptionsBindingImpl;
import com.app.europafm.databinding.FragmentPlayerPlaylistBindingImpl;
import com.app.europafm.databinding.FragmentPlayerSmallV2BindingImpl;
import com.app.europafm.databinding.FragmentPlayerV2BindingImpl;
import com.app.europafm.databinding.FragmentPodcastV2BindingImpl;
import com.app.europafm.databinding.FragmentScheduleV2BindingImpl;
import com.app.europafm.databinding.FragmentSettingsV2BindingImpl;
import com.app.europafm.databinding.FragmentShowDetailsV2BindingImpl;
import com.app.europafm.databinding.FragmentTvContactBindingImpl;
import com.app.europafm.databinding.FragmentTvPlayerBindingImpl;
import com.app.europafm.databinding.FragmentTvSplashBindingImpl;
import com.app.europafm.databinding.FragmentTvWebBrowserBindingImpl;
import com.app.europafm.databinding.FragmentVideosV2BindingImpl;
import com.app.europafm.databinding.FragmentWebBrowserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every lookup reads static tables, so any instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because 0 is what SparseIntArray.get returns for a missing key, so
     * 0 must stay free to mean an unknown layout. Each value must match both the static block
     * below and the switch cases in getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTARTICLEDETAILSV2 = 1;
    private static final int LAYOUT_FRAGMENTCONTACTV2 = 2;
    private static final int LAYOUT_FRAGMENTCONTESTV2 = 3;
    private static final int LAYOUT_FRAGMENTHOMEV2 = 4;
    private static final int LAYOUT_FRAGMENTMENUV2 = 5;
    private static final int LAYOUT_FRAGMENTNAVIGATIONHOSTV2 = 6;
    private static final int LAYOUT_FRAGMENTNEWSTIMELINE = 7;
    private static final int LAYOUT_FRAGMENTNEWSV2 = 8;
    private static final int LAYOUT_FRAGMENTPLAYEROPTIONS = 9;
    private static final int LAYOUT_FRAGMENTPLAYERPLAYLIST = 10;
    private static final int LAYOUT_FRAGMENTPLAYERSMALLV2 = 11;
    private static final int LAYOUT_FRAGMENTPLAYERV2 = 12;
    private static final int LAYOUT_FRAGMENTPODCASTV2 = 13;
    private static final int LAYOUT_FRAGMENTSCHEDULEV2 = 14;
    private static final int LAYOUT_FRAGMENTSETTINGSV2 = 15;
    private static final int LAYOUT_FRAGMENTSHOWDETAILSV2 = 16;
    private static final int LAYOUT_FRAGMENTTVCONTACT = 17;
    private static final int LAYOUT_FRAGMENTTVPLAYER = 18;
    private static final int LAYOUT_FRAGMENTTVSPLASH = 19;
    private static final int LAYOUT_FRAGMENTTVWEBBROWSER = 20;
    private static final int LAYOUT_FRAGMENTVIDEOSV2 = 21;
    private static final int LAYOUT_FRAGMENTWEBBROWSER = 22;
    /**
     * Maps an R.layout resource id to the local number above. It is declared before the static
     * block that fills it, and static initializers run in textual order, so the array already
     * exists when the puts run. The capacity of 22 equals the number of entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    /**
     * Holder class whose table is built only when convertBrIdToString first reads it, because the
     * JVM initializes a nested class on first use.
     */
    private static class InnerBrLookup {
        /**
         * Keys match the constants in BR, so 0 gives _all and 1 gives viewModel.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-resource-id table used by getLayoutId; like InnerBrLookup it is built
     * on first use, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(22);

        static {
            // Each key is the exact tag that getDataBinder demands for the same layout, so the two
            // lists must be edited together or getLayoutId and getDataBinder will disagree.
            sKeys.put("layout/fragment_article_details_v2_0", R.layout.fragment_article_details_v2);
            sKeys.put("layout/fragment_contact_v2_0", R.layout.fragment_contact_v2);
            sKeys.put("layout/fragment_contest_v2_0", R.layout.fragment_contest_v2);
            sKeys.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
            sKeys.put("layout/fragment_menu_v2_0", R.layout.fragment_menu_v2);
            sKeys.put("layout/fragment_navigation_host_v2_0", R.layout.fragment_navigation_host_v2);
            sKeys.put("layout/fragment_news_timeline_0", R.layout.fragment_news_timeline);
            sKeys.put("layout/fragment_news_v2_0", R.layout.fragment_news_v2);
            sKeys.put("layout/fragment_player_options_0", R.layout.fragment_player_options);
            sKeys.put("layout/fragment_player_playlist_0", R.layout.fragment_player_playlist);
            sKeys.put("layout/fragment_player_small_v2_0", R.layout.fragment_player_small_v2);
            sKeys.put("layout/fragment_player_v2_0", R.layout.fragment_player_v2);
            sKeys.put("layout/fragment_podcast_v2_0", R.layout.fragment_podcast_v2);
            sKeys.put("layout/fragment_schedule_v2_0", R.layout.fragment_schedule_v2);
            sKeys.put("layout/fragment_settings_v2_0", R.layout.fragment_settings_v2);
            sKeys.put("layout/fragment_show_details_v2_0", R.layout.fragment_show_details_v2);
            sKeys.put("layout/fragment_tv_contact_0", R.layout.fragment_tv_contact);
            sKeys.put("layout/fragment_tv_player_0", R.layout.fragment_tv_player);
            sKeys.put("layout/fragment_tv_splash_0", R.layout.fragment_tv_splash);
            sKeys.put("layout/fragment_tv_web_browser_0", R.layout.fragment_tv_web_browser);
            sKeys.put("layout/fragment_videos_v2_0", R.layout.fragment_videos_v2);
            sKeys.put("layout/fragment_web_browser_0", R.layout.fragment_web_browser);
        }
    }

    static {
        // Resource id to local number 1..22. Adding a layout needs a new constant, a new entry
        // here, a new key in InnerLayoutIdLookup and a new switch case, all with matching numbers
        // and tag strings.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details_v2, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_v2, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_v2, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v2, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_v2, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_host_v2, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_timeline, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_v2, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_options, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_playlist, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_small_v2, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_v2, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_v2, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_v2, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_v2, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_details_v2, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_contact, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_player, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_splash, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_web_browser, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos_v2, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_browser, 22);
    }

    /**
     * Binds a single root view: returns null when layoutId is not one of the 22 layouts, throws
     * when the view has no tag or a tag of another layout, and otherwise returns a new binding
     * object built on that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An unknown id yields the default 0 rather than an exception. Example:
        // R.layout.fragment_home_v2 gives 4, while any id outside the table gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Checked before the tag, so an unknown layout returns null even when its view carries no
        // tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag identifies which layout was inflated; it is compared with
        // String.equals, so a tag that is not a String never matches any branch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each branch accepts only its own layout's tag and throws on anything else rather than
        // falling through. Example: local number 4 with tag "layout/fragment_home_v2_0" returns a
        // FragmentHomeV2BindingImpl, while number 4 with tag "layout/fragment_news_v2_0" throws
        // IllegalArgumentException.
        switch (localizedLayoutId) {
            // Every case below repeats one pattern: the constant, its expected tag, its binding
            // class, and an error message naming the layout.
            case LAYOUT_FRAGMENTARTICLEDETAILSV2:
                if ("layout/fragment_article_details_v2_0".equals(tag)) {
                    return new FragmentArticleDetailsV2BindingImpl(dataBindingComponent, view);
                }
                // The message includes the received tag, so the log shows what the view actually
                // carried.
                throw new IllegalArgumentException("The tag for fragment_article_details_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCONTACTV2:
                if ("layout/fragment_contact_v2_0".equals(tag)) {
                    return new FragmentContactV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCONTESTV2:
                if ("layout/fragment_contest_v2_0".equals(tag)) {
                    return new FragmentContestV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contest_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTHOMEV2:
                if ("layout/fragment_home_v2_0".equals(tag)) {
                    return new FragmentHomeV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMENUV2:
                if ("layout/fragment_menu_v2_0".equals(tag)) {
                    return new FragmentMenuV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNAVIGATIONHOSTV2:
                if ("layout/fragment_navigation_host_v2_0".equals(tag)) {
                    return new FragmentNavigationHostV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_navigation_host_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNEWSTIMELINE:
                if ("layout/fragment_news_timeline_0".equals(tag)) {
                    return new FragmentNewsTimelineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_timeline is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNEWSV2:
                if ("layout/fragment_news_v2_0".equals(tag)) {
                    return new FragmentNewsV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPLAYEROPTIONS:
                if ("layout/fragment_player_options_0".equals(tag)) {
                    return new FragmentPlayerOptionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_options is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPLAYERPLAYLIST:
                if ("layout/fragment_player_playlist_0".equals(tag)) {
                    return new FragmentPlayerPlaylistBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_playlist is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPLAYERSMALLV2:
                if ("layout/fragment_player_small_v2_0".equals(tag)) {
                    return new FragmentPlayerSmallV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_small_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPLAYERV2:
                if ("layout/fragment_player_v2_0".equals(tag)) {
                    return new FragmentPlayerV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_player_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPODCASTV2:
                if ("layout/fragment_podcast_v2_0".equals(tag)) {
                    return new FragmentPodcastV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_podcast_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSCHEDULEV2:
                if ("layout/fragment_schedule_v2_0".equals(tag)) {
                    return new FragmentScheduleV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_schedule_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSETTINGSV2:
                if ("layout/fragment_settings_v2_0".equals(tag)) {
                    return new FragmentSettingsV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSHOWDETAILSV2:
                if ("layout/fragment_show_details_v2_0".equals(tag)) {
                    return new FragmentShowDetailsV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_show_details_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTVCONTACT:
                if ("layout/fragment_tv_contact_0".equals(tag)) {
                    return new FragmentTvContactBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_contact is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTVPLAYER:
                if ("layout/fragment_tv_player_0".equals(tag)) {
                    return new FragmentTvPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_player is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTVSPLASH:
                if ("layout/fragment_tv_splash_0".equals(tag)) {
                    return new FragmentTvSplashBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_splash is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTVWEBBROWSER:
                if ("layout/fragment_tv_web_browser_0".equals(tag)) {
                    return new FragmentTvWebBrowserBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv_web_browser is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTVIDEOSV2:
                if ("layout/fragment_videos_v2_0".equals(tag)) {
                    return new FragmentVideosV2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_videos_v2 is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWEBBROWSER:
                if ("layout/fragment_web_browser_0".equals(tag)) {
                    return new FragmentWebBrowserBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
            // Reached only if the table holds a number with no case; it then gives the same null
            // as an unknown layout.
            default:
                return null;
        }
    }

    /**
     * Array form for layouts with several root views. None of the 22 layouts has a branch here, so
     * it never returns a binding: it returns null for a null or empty array, an unknown layout, or
     * a tagged first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions run left to right, so views[0] is read only after the array is known to
        // be non-null and non-empty.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a root-view tag to its R.layout id. Example:
     * "layout/fragment_tv_player_0" gives R.layout.fragment_tv_player, while null or an unlisted
     * tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same result as an unlisted tag.
        if (tag == null) {
            return 0;
        }
        // The first access here makes the holder class build its table.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxed only after the null check; unboxing a missing entry directly would throw
        // NullPointerException.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * Turns a BR id back into its variable name: 0 gives "_all", 1 gives "viewModel", and any
     * other id gives null, as SparseArray.get does for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the mappers this one depends on; each call builds a new one-element list holding a new
     * instance of the library's base-adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Fully qualified because the simple name DataBinderMapperImpl would refer to this class
        // itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
