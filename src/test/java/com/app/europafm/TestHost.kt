package com.app.europafm

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.leanback.app.BrowseSupportFragment
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.europafm.tv.ui.TvMainActivity
import com.app.europafm.v3.player.service.PlayerForegroundService
import com.app.europafm.v3.ui.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stationapi.StationApiServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * What Android and the network do for the app under Robolectric, shared by the job tests and the
 * start commands: the station API stand-in the app is pointed at (europafm.api.host), media the
 * shadow MediaPlayer plays, the player service bound as the system binds it, the main looper run
 * while the app loads, the launcher activities of the manifest, and screenshots.
 */
object TestHost {

    /** One server a Robolectric sandbox; each test's App reads the host setting on every request. */
    val api: StationApiServer by lazy { StationApiServer().start() }

    /** Length the shadow MediaPlayer gives every media URL. */
    var mediaDurationMs = 60_000

    var playerService: PlayerForegroundService? = null
        private set

    /**
     * Call first in each test: the API (the setting is the JVM's, and sandboxes have their own
     * server), a fresh event bus (on a device each run is a new process), playable media, and the
     * player service to bind to.
     */
    fun start() {
        System.setProperty("europafm.api.host", api.url())
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(mediaDurationMs, 0) }
        val service = Robolectric.buildService(PlayerForegroundService::class.java).create().get()
        playerService = service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), PlayerForegroundService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }

    fun dataSource(url: String): DataSource = DataSource.toDataSource(url)

    /** A web browser on the device, for the links the app opens outside. */
    fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }
    }

    /** A server in front of the API stand-in, the app's host until the next start(): [answer] answers a request itself, or null passes it on. */
    fun inFront(answer: (RecordedRequest) -> MockResponse?): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request) ?: forward(request)
        }
        server.start()
        System.setProperty("europafm.api.host", server.url("/").toString().trimEnd('/'))
        return server
    }

    /** The API stand-in's answer to [request]. */
    fun forward(request: RecordedRequest): MockResponse =
        OkHttpClient().newCall(Request.Builder().url(api.url() + request.path).build()).execute().use {
            MockResponse().setResponseCode(it.code()).setHeader("Content-Type", it.header("Content-Type") ?: "application/json")
                .setBody(Buffer().write(it.body()!!.bytes()))
        }

    /** Runs the main looper, letting its clock move on by [stepMs] a turn, until [done] or 15 s. */
    fun waitUntil(stepMs: Long = 100, done: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000L
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(10)
        }
    }

    /** Starts the activity the manifest gives for MAIN with [category], as the launcher does. */
    fun launch(category: String): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(category)
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val info = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).single()
        return start(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** Waits for [from] to start an activity and starts it as the system would. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return start(intent!!)
    }

    inline fun <reified T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** The phone app from its launcher, for a user who accepted the privacy notice: MainActivity once Home shows. */
    fun phoneMain(): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
            .edit().putLong("KEY_ACCEPTED_GDPR_TIMESTAMP", Long.MAX_VALUE / 2).commit()
        val main = next(launch(Intent.CATEGORY_LAUNCHER)) as MainActivity
        waitUntil { main.findViewById<RecyclerView>(R.id.rvHomeData)?.let { it.isShown && it.childCount > 0 } == true }
        return main
    }

    /** The TV app from its leanback launcher: TvMainActivity once its five headers are there. */
    fun tvMain(): TvMainActivity {
        val main = next(launch(Intent.CATEGORY_LEANBACK_LAUNCHER)) as TvMainActivity
        val browse = main.supportFragmentManager.fragments.filterIsInstance<BrowseSupportFragment>().single()
        waitUntil { (browse.adapter?.size() ?: 0) == 5 }
        return main
    }

    /** Writes what [activity] shows to target/[name].png (needs NATIVE graphics). */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("project.basedir", "."), "target/$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
