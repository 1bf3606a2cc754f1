/*
 * Runs UriOpenTask against a Robolectric application and reads the activity it started, checking
 * which URL reaches the ACTION_VIEW intent for raw flags, rcp flags and other schemes. It also
 * checks that empty or unresolvable URLs report false and start nothing. The task's callback
 * appends to results, and open waits for a new entry while idling the main looper. The last test
 * checks that SelfUnregisteringReceiver handles only the first broadcast it receives.
 */
package app.dispatch

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriOpenTaskTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val results = mutableListOf<Boolean>()

    /** Runs the task, then waits on the main looper for its result; returns the opened url. */
    private fun open(url: String): String? {
        // Taken before the run, so the wait ends on this run's result and not on an earlier one.
        val before = results.size
        UriOpenTask(ExecutorHolder(), app, Uri.parse(url)) { results.add(it) }.run()
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, idling the main looper between checks so that a callback
        // posted there is delivered.
        while (results.size == before && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Returns null when no activity was started, which is what the failing URLs expect.
        val started = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_VIEW, started.action)
        return started.dataString
    }

    @Test
    fun rawFlagOpensTheOriginalUrl() {
        assertEquals("https://ad.test/c?bmcp=lraw&a=1", open("https://ad.test/c?bmcp=lraw&a=1"))
        assertEquals(listOf(true), results)
    }

    @Test
    fun rawWithRcpStripsOnlyTheFlagParameter() {
        // Only the bmcp parameter is removed; the two a values keep their order on either side of
        // it.
        assertEquals("https://ad.test/c?a=1&a=2", open("https://ad.test/c?a=1&bmcp=lraw__rcp&a=2"))
        assertEquals(listOf(true), results)
    }

    @Test
    fun otherUrlsGoThroughTheOpenerInForegroundOrBackground() {
        assertEquals("market://details?id=x", open("market://details?id=x"))
        // An rcp flag without raw still opens the URL with its flag parameter intact.
        assertEquals("https://ad.test/c?bmcp=rcp", open("https://ad.test/c?bmcp=rcp"))
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun emptyOrUnresolvableUrlFails() {
        assertNull(open(""))
        assertNull(open("no scheme"))
        assertEquals(listOf(false, false), results)
    }

    @Test
    fun receiverDeliversOnceThenUnregisters() {
        val receiver = SelfUnregisteringReceiver { results.add(it) }
        // RECEIVER_NOT_EXPORTED together with setPackage keeps the broadcast inside the app.
        app.registerReceiver(receiver, IntentFilter("ad.closed"), android.content.Context.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent("ad.closed").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // The second broadcast arrives after the receiver has unregistered, so results still holds
        // a single true.
        app.sendBroadcast(Intent("ad.closed").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
    }
}
