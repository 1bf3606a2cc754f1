package com.lorrafen.modules

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import com.lorrafen.number.puzzle.game.App
import com.lorrafen.number.puzzle.game.LauncherActivity
import com.lorrafen.number.puzzle.game.R
import org.robolectric.Robolectric
import modules.Modules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowProcess
import startup.StartupInitializer

/**
 * The program's start as the host runs it: the provider, then the Application from the manifest.
 * Run alone (see README) it prints what happened.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    @Test
    fun hostStartsProviderAndApplicationFromManifest() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val provider = app.contentResolver
            .acquireContentProviderClient("com.lorrafen.number.puzzle.game.modulesinitializer")
        println("Application: ${app.javaClass.name}, process ${app.applicationInfo.processName}")
        println("Provider ModulesInitializer installed: ${provider != null}; Modules initialized: ${Modules.isInitialized}")
        println("StartupInitializer ran with: ${StartupInitializer.application?.javaClass?.name}")

        assertTrue(app is App)
        assertSame(app, StartupInitializer.application)
        assertTrue(Modules.isInitialized)
        // The provider serves no data.
        provider!!.use {
            assertNull(it.query(Uri.parse("content://com.lorrafen.number.puzzle.game.modulesinitializer"), null, null, null, null))
        }

        // The launcher: the consent panel over the splash (the consent server is out of reach here).
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        var page: Any? = null
        while (page == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            page = launcher.supportFragmentManager.findFragmentById(R.id.eb_consent_fragment_container)
            Thread.sleep(20)
        }
        println("Launcher ${launcher.javaClass.name} shows the consent page: ${page?.javaClass?.name}")
        assertNotNull(page)
    }
}

/** An Application that counts initApplication calls, in place of the manifest's. */
class RecordingApplication : MultiProcessApplication() {
    var initCalls = 0
    override fun initApplication() {
        initCalls++
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RecordingApplication::class)
class MultiProcessApplicationTest {

    private lateinit var app: RecordingApplication

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        forgetProcessCheck()
        app.initCalls = 0
    }

    // checkMainProcess decides once per process; each case (and the next test's Application) starts afresh.
    @After
    fun forgetProcessCheck() {
        MultiProcessApplication::class.java.getDeclaredField("isMainProcess").apply { isAccessible = true }
            .let { (it.get(null) as java.util.concurrent.atomic.AtomicInteger).set(0) }
    }

    @Test
    fun mainProcessRunsStartupAndInitApplication() {
        app.onCreate()

        assertEquals(1, app.initCalls)
        assertSame(app, StartupInitializer.application)
    }

    @Test
    fun otherProcessRunsNeither() {
        ShadowApplication.setProcessName("${app.packageName}:remote")
        StartupInitializer.init(ApplicationProvider.getApplicationContext())

        app.onCreate()

        assertEquals(0, app.initCalls)
        assertFalse(MultiProcessApplication.checkMainProcess(app))
    }

    @Test
    fun emptyNameCountsAsUnknownAndTheNextResolverDecides() {
        // Application.getProcessName() gives nothing, /proc has no such pid: the running processes decide.
        ShadowApplication.setProcessName("")
        ShadowProcess.setPid(Int.MAX_VALUE)
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, Int.MAX_VALUE, null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))

        app.onCreate()

        assertEquals(1, app.initCalls)
    }
}
