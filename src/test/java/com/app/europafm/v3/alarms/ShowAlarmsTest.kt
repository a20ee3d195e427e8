/*
 * Checks show reminders from the switch in show details through WorkManager. Each reminder is work
 * tagged with show id, day and time, and its due time is read back as the initial delay stored in
 * WorkManager's own database. setUp installs an in-memory WorkManager that WorkManager.getInstance
 * returns, and tearDown removes it. Running the work by id stands in for the system's job service,
 * after which the alarm notification and a new enqueued run are expected; switching off cancels
 * that pending run. AlarmsManager, taken from Koin, is also called directly for slots before, at
 * and after now, and for a show with forty episodes.
 */
package com.app.europafm.v3.alarms

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.app.europafm.R
import com.app.europafm.TestHost
import com.app.europafm.TestHost.view
import com.app.europafm.v3.common.network.models.PodcastItem
import com.app.europafm.v3.common.network.models.ShowItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** P14: a show slot's reminder switch schedules the show's notification through WorkManager. */
@RunWith(RobolectricTestRunner::class)
class ShowAlarmsTest {

    /**
     * The application Robolectric created, used as WorkManager's context and to reach system
     * services.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Day names as the schedule gives them. */
    private val dayNames = mapOf(
        DayOfWeek.MONDAY to "Luni", DayOfWeek.TUESDAY to "Marți", DayOfWeek.WEDNESDAY to "Miercuri",
        DayOfWeek.THURSDAY to "Joi", DayOfWeek.FRIDAY to "Vineri", DayOfWeek.SATURDAY to "Sâmbătă",
        DayOfWeek.SUNDAY to "Duminică"
    )

    @Before
    fun setUp() {
        TestHost.start()
        // Robolectric starts no manifest provider, so WorkManagerInitializer does not run: WorkManager
        // for this test's application, as the initializer makes it (its database in memory).
        val config = Configuration.Builder().build()
        // The last argument gives WorkManagerImpl an in-memory database; setDelegate makes
        // WorkManager.getInstance return this instance until tearDown clears it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /**
     * Clearing the delegate keeps one test's WorkManager, with its queued work, from reaching the
     * next test.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /**
     * getWorkInfosByTag returns a future; get() blocks until WorkManager's database answers.
     */
    private fun work(tag: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()

    /** When the enqueued work of [tag] is due, as the time of [before] plus its initial delay. */
    private fun dueAt(tag: String, before: Long): Long {
        // After a run the tag also has a SUCCEEDED entry, so only the ENQUEUED one is taken.
        // single fails if none or several are pending.
        val id = work(tag).single { it.state == WorkInfo.State.ENQUEUED }.id.toString()
        // initialDelay is in milliseconds. Added to the time taken just before scheduling, it
        // gives the due time, off only by how long scheduling took.
        return before + WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id).initialDelay
    }

    /**
     * A Double, so assertEquals can allow a tolerance, here 1000 ms.
     */
    private fun millis(time: ZonedDateTime) = time.toInstant().toEpochMilli().toDouble()

    @Test
    fun slotSwitchSchedulesTheShowNotificationAtTheSlotsNextTimeAndSwitchingOffCancelsIt() {
        val main = TestHost.phoneMain()
        main.view<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_schedule_container
        TestHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvItemsList)?.let { it.isShown && it.childCount > 0 } == true }
        main.view<RecyclerView>(R.id.rvItemsList).getChildAt(0).performClick()
        // Show 21's details, once its three slots are laid out.
        TestHost.waitUntil { main.findViewById<RecyclerView>(R.id.rvSchedule)?.let { it.isShown && it.childCount == 3 } == true }
        val tuesday = main.view<RecyclerView>(R.id.rvSchedule).getChildAt(1)
        assertEquals("Marți / 07:00", tuesday.findViewById<TextView>(R.id.tvScheduleDays).text.toString())
        val reminder = tuesday.findViewById<SwitchCompat>(R.id.swScheduleReminder)
        // The tag the reminder's work carries: show id, day name and time joined by dashes.
        val tag = "21-Marți-07:00"

        // Taken before the click, so the expected due time and dueAt are measured from the same
        // moment.
        val now = ZonedDateTime.now()
        reminder.performClick()
        // nextOrSame gives today when today is Tuesday; if 07:00 today is not after now, the slot
        // is due a week later. On a Tuesday at 09:00 that is next Tuesday at 07:00; on a Monday at
        // 10:00, tomorrow at 07:00.
        var next = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.TUESDAY)).truncatedTo(ChronoUnit.DAYS).withHour(7)
        if (!next.isAfter(now)) next = next.plusWeeks(1)
        assertEquals(millis(next), dueAt(tag, now.toInstant().toEpochMilli()).toDouble(), 1000.0)

        // What the system's job service does when the job's time comes.
        WorkManagerImpl.getInstance(app).startWork(work(tag).single().id.toString())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Beside the live stream's media notification.
        TestHost.waitUntil { notifications.allNotifications.any { it.channelId == NOTIFICATION_CHANNEL_ID } }
        val notification = notifications.allNotifications.single { it.channelId == NOTIFICATION_CHANNEL_ID }
        assertEquals("Matinalul de dimineață", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.text_notification_alarm), notification.extras.getString(Notification.EXTRA_TEXT))
        // Sorting by WorkInfo.State's declaration order gives a fixed order to compare with: the
        // finished run as SUCCEEDED plus a new ENQUEUED one.
        TestHost.waitUntil { work(tag).map { it.state }.sorted() == listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.SUCCEEDED) }

        reminder.performClick()
        // Switching off cancels the pending run; the finished one stays SUCCEEDED.
        TestHost.waitUntil { work(tag).map { it.state }.sorted() == listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED) }
        // The player's alarm mark goes with the show's last reminder.
        assertFalse(StandAloneContext.koinContext.get(AlarmsManager::class).isAnyAlarmSetForShow("21"))
    }

    @Test
    fun aSlotLaterThisWeekWaitsForItAndOneAlreadyPassedWaitsForNextWeek() {
        val alarms = StandAloneContext.koinContext.get(AlarmsManager::class)
        // Show 24 with null episodes; only its id and title are used here.
        val show = ShowItem("24", "22:00", "", "Noaptea live", "", "", "", null, null, null)
        // Truncated to the minute, so each slot's hour and minute name exactly that moment, which
        // is then no later than the real time.
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        // slot -> when it is next due
        listOf(
            now.plusMinutes(2) to now.plusMinutes(2), now.plusDays(2) to now.plusDays(2),
            now.minusDays(2) to now.plusDays(5), now to now.plusWeeks(1)
        ).forEach { (slot, due) ->
            val day = dayNames.getValue(slot.dayOfWeek)
            // Hours are not zero-padded: 7:05 gives "7:05", 22:00 gives "22:00".
            val hourMinute = String.format("%d:%02d", slot.hour, slot.minute)
            val before = System.currentTimeMillis()
            alarms.setAlarmForShow(show, day, hourMinute, true)
            // Two minutes or two days ahead are due then. Two days ago waits five more days, the
            // same weekday next week. The slot at now has already passed and waits a whole week.
            assertEquals("$day $hourMinute", millis(due), dueAt("24-$day-$hourMinute", before).toDouble(), 1000.0)
        }
    }

    @Test
    fun aShowWithAFewWeeksOfEpisodesCanBeScheduled() {
        val base = TestHost.api.url()
        // Forty episodes, each one day (86400 s) older than the one before, so about six weeks of
        // them.
        val episodes = (1..40).map {
            PodcastItem("$it", "Invitatul zilei", "$base/files/podcast.png", "Invitatul zilei, ediția $it.",
                "$base/files/podcast.wav?id=$it", 1747742400L - it * 86400L, "00:02", "Ana Pop, Mihai Ionescu")
        }
        val show = ShowItem("21", "07:00", "Trezirea cu muzică, știri și trafic.", "Matinalul de dimineață",
            "Trezirea cu muzică, știri și trafic. În direct, de la studio.", "$base/files/show.png",
            "$base/files/page.html?show=21", "Ana Pop, Mihai Ionescu", "Luni - Vineri, 07:00 - 10:00", episodes)

        // Scheduling is given the whole show, with all forty episodes.
        StandAloneContext.koinContext.get(AlarmsManager::class).setAlarmForShow(show, "Luni", "07:00", true)

        assertEquals(WorkInfo.State.ENQUEUED, work("21-Luni-07:00").single().state)
    }
}
