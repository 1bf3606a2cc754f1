/*
 * Tests how the attribution manager starts: through Modules after its first consent, and through a
 * manager built by hand whose config supplier throws or is slow. Events go to an in-memory Room
 * database created for each test instance. The finished callback records the consent together with
 * whether configEvents had already completed at that moment. Both hand-built cases expect exactly
 * one finish, made before configEvents completes.
 */
package attribution

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import attributionmodel.AttributionData
import com.lorrafen.analytics.ets.db.EtsDatabase
import consent2.ConsentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import modules.Modules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfig
import java.util.Collections

/** The attribution start: as Modules wires it to the first consent, then its failure and timeout paths. */
@RunWith(RobolectricTestRunner::class)
class AttributionStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val ets = Room.inMemoryDatabaseBuilder(app, EtsDatabase::class.java).build()
    /**
     * Synchronized because the finish callback runs on Dispatchers.Default threads while the test
     * reads the list from the runBlocking thread.
     */
    private val finished = Collections.synchronizedList(mutableListOf<Pair<ConsentInfo, Boolean>>())

    @After
    fun close() = ets.close()

    /**
     * Blocks until the consent manager's first applies result and uses it as the consent handed to
     * start.
     */
    private fun consent(): ConsentInfo = consent2.ConsentManager.FACTORY.getInstance(app).observeAppliesResult().blockingFirst()

    private fun manager(timeoutMillis: Long, remoteConfig: () -> RemoteConfig?): AttributionManager {
        // lateinit is needed because the callback reads manager.configEvents on the manager it is
        // passed to. The lambda runs only after the assignment below.
        lateinit var manager: AttributionManager
        manager = AttributionManager(AttributionConfig(Modules.analyticsConfigMapper, remoteConfig), ets.eventsDaoInternal(),
            CoroutineScope(Dispatchers.Default), timeoutMillis) { finished += it to manager.configEvents.isCompleted }
        return manager
    }

    @Test
    fun firstConsentStartsTheAttributionAndReadsTheConfig() = runBlocking {
        // Initializing Modules is all this test does to start the attribution; it never calls
        // start itself.
        Modules.initialize(app)
        val manager = Modules.attributionManager
        withTimeout(10_000) { manager.configEvents.await() }
        assertFalse(manager.adsDisabled)
        // With the defaults read, the current config equals the mapper's output for an Analytics
        // section that has no values set.
        assertEquals(Modules.analyticsConfigMapper.map(RemoteConfig(RemoteConfig.Analytics())), manager.config.value.current)
    }

    @Test
    fun failedConfigUpdateDisablesAdsTracksAndFinishesOnce() = runBlocking {
        val consent = consent()
        // The supplier always throws. The 60 s timeout is far beyond the test's waits, so only the
        // failure path can finish.
        val manager = manager(60_000) { error("no config") }
        manager.start(AttributionData("net"), consent, 0)
        withTimeout(10_000) { manager.configEvents.await() }
        assertTrue(manager.adsDisabled)
        // started is cleared just after configEvents completes.
        withTimeout(10_000) { while (manager.started.get()) delay(10) }
        // The database is new for this test instance, so id 1 is the first event stored, the one
        // the failure tracked.
        val event = ets.eventsDaoInternal().getEventById(1)!!
        assertEquals("config_tmax_change" to true, event.name to event.immediateEvent)
        // One finish, made before configEvents completed.
        assertEquals(listOf(consent to false), finished.toList())
    }

    @Test
    fun timeoutFinishesBeforeASlowConfigAndOnlyOnce() = runBlocking {
        val consent = consent()
        // The supplier sleeps 1500 ms, past the 1000 ms timeout, so the timeout finishes first.
        // The config still arrives afterwards without error, which is why ads stay enabled.
        val manager = manager(1_000) { Thread.sleep(1_500); RemoteConfig() }
        manager.start(AttributionData(null), consent, 800)
        withTimeout(10_000) { manager.configEvents.await() }
        assertEquals(listOf(consent to false), finished.toList())
        assertFalse(manager.adsDisabled)
    }
}
