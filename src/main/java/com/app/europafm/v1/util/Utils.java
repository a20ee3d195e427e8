/*
 * Stateless helpers for the player and UI. They cover null-tolerant equality and hashing,
 * comparison of media metadata, turning text with line breaks into HTML spans (optionally trimmed
 * or with links wrapped), rewriting tracking parameters on URLs, launching share and view intents,
 * and checking connectivity. The HTML helpers share the CRLF-to-break rule, and wrapLink reuses
 * one static Formatter and its buffer on every call.
 */
package com.app.europafm.v1.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.PatternsCompat;

import com.app.europafm.R;
import com.app.europafm.v3.player.data.PlayerPlaybackData;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Formatter;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Utils {

    /**
     * The first argument fills the href and the second the visible link text.
     */
    private final static String TAG_A_HREF = "<a href=\"%1$2s\">%2$2s</a>";
    private final static String TAG_BR = "<br />";
    private final static String NEW_LINE = "\r\n";
    private final static StringBuilder FORMATTER_SB = new StringBuilder();
    private final static Formatter FORMATTER = new Formatter(FORMATTER_SB);
    /**
     * Matches only a web URL that comes right after a CRLF, so every match starts with those two
     * characters.
     */
    private final static Pattern PATTERN_LINK = Pattern.compile(NEW_LINE + PatternsCompat.WEB_URL.pattern());

    /**
     * Two metadata objects count as equal when the six description fields and the three player
     * values (time, artist, live flag) match; other metadata keys are not compared.
     */
    public static boolean equals(MediaMetadataCompat mediaMetadata1,
                                 MediaMetadataCompat mediaMetadata2) {
        // The same reference, including both being null, is equal; exactly one null is not.
        if (mediaMetadata1 == mediaMetadata2) return true;
        if (mediaMetadata1 == null || mediaMetadata2 == null) return false;

        MediaDescriptionCompat mediaDescription1 = mediaMetadata1.getDescription();
        MediaDescriptionCompat mediaDescription2 = mediaMetadata2.getDescription();

        return equals(mediaDescription1.getMediaId(), mediaDescription2.getMediaId())
                && equals(mediaDescription1.getMediaUri(), mediaDescription2.getMediaUri())
                && equals(mediaDescription1.getIconUri(), mediaDescription2.getIconUri())
                && equals(mediaDescription1.getTitle(), mediaDescription2.getTitle())
                && equals(mediaDescription1.getSubtitle(), mediaDescription2.getSubtitle())
                && equals(mediaDescription1.getDescription(), mediaDescription2.getDescription())

                && equals(PlayerPlaybackData.Companion.getTime(mediaMetadata1), PlayerPlaybackData.Companion.getTime(mediaMetadata2))
                && equals(PlayerPlaybackData.Companion.getArtist(mediaMetadata1), PlayerPlaybackData.Companion.getArtist(mediaMetadata2))
                && equals(PlayerPlaybackData.Companion.isLive(mediaMetadata1), PlayerPlaybackData.Companion.isLive(mediaMetadata2));
    }

    public static boolean equals(Object object1, Object object2) {
        // Null-safe: two nulls are equal, and a null first argument against a non-null one is not.
        return object1 == object2 || (object1 != null && object1.equals(object2));
    }

    public static int hashCode(Object object) {
        return object != null ? object.hashCode() : 0;
    }

    public static void setText(@Nullable TextView textView,
                               @Nullable CharSequence text) {
        if (textView != null) textView.setText(text);
    }

    /**
     * Raw line breaks would be collapsed by HTML parsing, so each CRLF pair becomes a break tag
     * first; a lone newline is not converted.
     */
    public static Spanned fromHtml(String source) {
        if (source == null) return null;
        return Html.fromHtml(source.replace(NEW_LINE, TAG_BR));
    }

    /**
     * Gives the three utm keys fixed values and keeps every other parameter. Example:
     * "a?x=1&utm_medium=m" gives "a?x=1&utm_medium=link&utm_source=aplicatie&utm_campaign=app_link".
     */
    public static String setParametersToUrl(@NonNull String url) {
        Uri uri = Uri.parse(url);
        // The name set holds each key once, and getQueryParameter returns only the first value, so
        // a key repeated in the URL ends up with a single value.
        Set<String> queryParams = uri.getQueryParameterNames();
        Uri.Builder builder = uri.buildUpon().clearQuery();

        boolean sourceSet = false;
        boolean mediumSet = false;
        boolean campaignSet = false;

        for (String queryName : queryParams) {
            // Tracking keys are not copied; their fixed value is appended at the same place below,
            // which keeps the original key order.
            if (!queryName.matches("utm_(source|medium|campaign)")) {
                builder.appendQueryParameter(queryName, uri.getQueryParameter(queryName));
            }

            if (queryName.equals("utm_source")) {
                builder.appendQueryParameter("utm_source", "aplicatie");
                sourceSet = true;
            }
            if (queryName.equals("utm_medium")) {
                builder.appendQueryParameter("utm_medium", "link");
                mediumSet = true;
            }
            if (queryName.equals("utm_campaign")) {
                builder.appendQueryParameter("utm_campaign", "app_link");
                campaignSet = true;
            }
        }

        // Tracking keys that were absent are added at the end, so the result always carries all
        // three exactly once.
        if (!sourceSet) builder.appendQueryParameter("utm_source", "aplicatie");
        if (!mediumSet) builder.appendQueryParameter("utm_medium", "link");
        if (!campaignSet) builder.appendQueryParameter("utm_campaign", "app_link");

        return builder.build().toString();
    }

    /**
     * Trims in place and only for SpannableStringBuilder input; any other Spanned is returned
     * unchanged. Example: " ab \n" (length 5) gives start 1 and end 3, so 3..5 and then 0..1 are
     * deleted, leaving "ab".
     */
    private static Spanned trimSpanned(Spanned text) {
        if (text == null) return null;

        int len = text.length();
        if (len == 0) return text;

        if (!(text instanceof SpannableStringBuilder)) {
            return text;
        }

        String str = text.toString();

        int start = 0;
        int end = len - 1;

        int i;
        for (i = start; i < len; i++) {
            // Stops at the first character that is not blank; an all-blank text drives start to
            // len.
            if (!isSpaceOrNewLine(str.charAt(i))) break;
        }
        start = i;
        end += 1;

        // When everything is blank this loop does not run, end stays len, and the second delete
        // empties the text.
        for (i = end - 1; i >= start; i--) {
            if (!isSpaceOrNewLine(str.charAt(i))) break;
        }
        end = i + 1;

        ((SpannableStringBuilder) text).delete(end, len);
        ((SpannableStringBuilder) text).delete(0, start);

        return text;
    }

    public static Spanned fromHtmlTrimmed(String source) {
        return trimSpanned(fromHtml(source));
    }

    private static boolean isSpaceOrNewLine(char c) {
        // Character.isSpaceChar is false for tab, newline and carriage return, so those are tested
        // explicitly.
        return c == '\t' || c == '\n' || c == '\r' || Character.isSpaceChar(c);
    }

    /**
     * A null context does nothing; any failure while starting the chooser is printed and ignored.
     */
    public static void share(@Nullable Context context, @NonNull String message) {
        if (context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.text_share)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String newLine2Br(String text) {
        if (text == null) return null;
        return text.replace(NEW_LINE, TAG_BR);
    }

    /**
     * Turns each URL that follows a CRLF into an anchor; text without such a pattern is returned
     * unchanged.
     */
    public static String wrapLink(String text) {
        if (text == null) return null;

        Matcher matcher = PATTERN_LINK.matcher(text);

        Timber.d("Utils.wrapLink: %s", matcher.groupCount());

        StringBuffer stringBuffer = new StringBuffer(text.length());
        while (matcher.find()) {
            String url = matcher.group();
            // Example: the match "\r\nU" gives href U (the substring drops the two CRLF
            // characters), while the visible text keeps the whole match.
            String linkedUrl = FORMATTER.format(TAG_A_HREF, url.substring(2), url).toString();
            // FORMATTER appends to the shared buffer, so the buffer is cleared after each use;
            // otherwise the next link would include the earlier ones.
            FORMATTER_SB.setLength(0);
            // quoteReplacement stops a '$' or '\' inside the URL from being read as a group
            // reference.
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(linkedUrl));
        }

        return matcher.appendTail(stringBuffer).toString();
    }

    public static void openUrl(@NonNull Context context, @NonNull String url) {
        Timber.d("ContactFragment.openUrl: %s", url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When no app can handle the intent, nothing is started and the call returns quietly.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is present but not connected, gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        // The application context is used to look up the system service rather than the caller's
        // context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return isNetworkAvailable(connectivityManager);
    }

    public static boolean isInternetAvailable() {
        try {
            // Blocks for a name lookup and a reachability probe with a 10 ms timeout; any
            // IOException gives false.
            return InetAddress.getByName("radio.example").isReachable(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String nullAsEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }
}
