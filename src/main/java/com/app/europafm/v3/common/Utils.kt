/*
 * Shared helpers: Rx extensions that run work on the IO pool and deliver on the main thread,
 * LiveData wrappers that debounce or drop repeated values through a MediatorLiveData, HTML and
 * WebView markup builders, date formatting from ISO strings or epoch seconds, and opening a URL in
 * another app. The functions keep no shared state; each LiveData wrapper builds its own mediator.
 */
package com.app.europafm.v3.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Patterns
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.app.europafm.R

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Results reach subscribers on the main thread, so they can touch views directly.
 */
fun <T : Any?> Single<T>.applySchedulers(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.applySchedulers(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Each source change cancels the pending post and schedules a new one, so the mediator emits only
 * after duration ms without changes. With duration 1000 and changes at 0 and 400 ms, it emits once
 * at 1400 ms. The value is read from the source at that moment, on the main looper.
 */
fun <T : Any?> LiveData<T>.debounce(duration: Long = 1000L) = MediatorLiveData<T>().also { mld ->
    val handler = Handler(Looper.getMainLooper())
    val runnable = object : Runnable {
        override fun run() {
            // Emit the latest source value, then clear it
            mld.value = this@debounce.value
            mld.value = null
        }
    }
    mld.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
}

/**
 * Forwards a value only when it differs by equals from the mediator's current value; the mediator
 * starts at null, so an initial null is not forwarded.
 */
fun <T : Any?> LiveData<T>.distinct(): LiveData<T> {
    return MediatorLiveData<T>().also { mld ->
        mld.addSource(this, object : Observer<T> {
            override fun onChanged(newValue: T?) {
                if (newValue != mld.value) {
                    mld.value = newValue
                }
            }
        })
    }
}

val String.isValidUrl: Boolean
    get() = Patterns.WEB_URL.matcher(this).matches()

/**
 * Null input gives an empty Spanned; API 24 and later use compact mode, and older devices use the
 * one-argument overload.
 */
fun fromHtml(html: CharSequence?): Spanned {
    return when {
        html == null -> SpannableString("")
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
            Html.fromHtml(
                html.toString(),
                Html.FROM_HTML_MODE_COMPACT
            )
        else -> Html.fromHtml(html.toString())
    }
}

/**
 * The html is inserted into the body unescaped, and both colours go into the CSS verbatim, so
 * they must be valid CSS values such as "#FFFFFF". The font URL is relative and resolves against
 * the page's base URL.
 */
fun changeWebViewContentColor(html: String, textColorHex: String, backgroundColorHex: String): String {
    return "\n" +
            "        <!DOCTYPE html>\n" +
            "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
            "                <head>\n" +
            "                <style>\n" +
            "                @font-face {\n" +
            "                    font-family: 'OpenSans-Light';\n" +
            "                    src: url('OpenSans-Light.ttf') format('truetype')\n" +
            "                }\n" +
            "                img {\n" +
            "                    width: 100%;\n" +
            "                }\n" +
            "                body {\n" +
            "                    font-family: 'OpenSans-Light';\n" +
            "                    font-size: 15px !important;\n" +
            "                    color:" + textColorHex + ";\n" +
            "                    background:" + backgroundColorHex + ";\n" +
            "                }\n" +
            "                </style>\n" +
            "                </head>\n" +
            "                <body style=\"margin: 0; padding: 0\">\n" +
            "                " + html + "\n" +
            "                </body>\n" +
            "                </html>\n" +
            "                "
}

fun getFormattedDate(isoDate: String, format: String): String {
    // The pattern needs exactly three fraction digits and a literal Z, so input without
    // milliseconds throws DateTimeParseException. The time is read as UTC and shifted to the
    // device zone, so 22:30 in a UTC+2 zone prints as 00:30 of the next day.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    return LocalDateTime.parse(isoDate, formatter)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(format))
}

fun getFormattedDate(timestamp: Long, format: String): String {
    // Seconds are multiplied by 1000 into milliseconds, so 60 is one minute after the epoch; the
    // default locale and zone apply.
    return SimpleDateFormat(format, Locale.getDefault()).format(timestamp * 1000)
}

/**
 * Without its own JVM name this extension would compile to the same static signature as
 * getFormattedDate(Long, String) and clash.
 */
@JvmName("formatTimestamp")
fun Long.getFormattedDate(format: String): String = getFormattedDate(this, format)

fun Long.getHourFromTimestamp(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(this * 1000)
}

fun getDayNameFromTimestamp(timestamp: Long): String {
    return SimpleDateFormat("EEEE", Locale.getDefault()).format(timestamp * 1000)
}

fun openLink(url: String, context: Context) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)

    val packageManager = context.packageManager
    // Checking first avoids the ActivityNotFoundException that startActivity throws when no app
    // handles the URI; a toast is shown instead.
    val activities = packageManager.queryIntentActivities(intent, 0)
    if (activities.isNotEmpty()) {
        context.startActivity(intent)
    } else {
        Toast.makeText(context, R.string.tv_error_message_no_browser_installed, Toast.LENGTH_SHORT)
            .show()
    }
}
