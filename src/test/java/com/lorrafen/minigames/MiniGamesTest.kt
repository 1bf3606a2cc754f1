/*
 * Tests the mini-game flow from Unity's call to the events sent back. MiniGamesPlugin.MiniGameShow
 * starts MiniGameActivity from Unity's current activity, and the activity shows a dialog fragment
 * whose WebView loads the game URL. Events from the game reach Unity as JSON messages with a code
 * and iqPoints. These messages are recorded in UnityPlayer.sentMessages on another thread, so
 * tests wait on that list under its lock. Each screen test first marks the network online, then
 * drives load, errors, the close button, the timeout or connection loss, and checks that the error
 * alert finishes the activity.
 */
package com.lorrafen.minigames

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.minigames.MiniGameState
import com.lorrafen.number.puzzle.game.R
import com.unity3d.player.UnityPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

// MiniGamesInit subscribes once more on each call: once for the whole run.
private val unitySubscription by lazy { MiniGamesPlugin.MiniGamesInit() }

/** Unity's mini-game calls, the mini-game screen and the events that Unity receives from it. */
@RunWith(RobolectricTestRunner::class)
class MiniGamesTest {

    private lateinit var controller: ActivityController<MiniGameActivity>

    @Before
    fun setUp() {
        // Reading the lazy value runs MiniGamesInit only on first use; clearing the list then
        // drops messages left by an earlier test.
        unitySubscription
        synchronized(UnityPlayer.sentMessages) { UnityPlayer.sentMessages.clear() }
    }

    @After
    fun tearDown() {
        UnityPlayer.currentActivity = null
    }

    /** Waits for the messages that Unity receives on its own thread. */
    private fun unityMessages(count: Int): List<String> = synchronized(UnityPlayer.sentMessages) {
        // wait inside synchronized on the same list releases its lock while waiting; after five
        // seconds the loop gives up and returns what arrived, leaving the count to the caller's
        // assertion.
        val end = System.currentTimeMillis() + 5000
        while (UnityPlayer.sentMessages.size < count && System.currentTimeMillis() < end) {
            (UnityPlayer.sentMessages as Object).wait(100)
        }
        UnityPlayer.sentMessages.map {
            // Each message is a list whose first two entries name the receiving object and method;
            // only the third, the JSON payload, is returned.
            assertEquals(listOf("SDKInstance", "ReceiveEventMessage"), it.take(2))
            it[2]
        }
    }

    private fun event(code: Int, iq: Int = 0) = """{"code":$code,"iqPoints":$iq}"""

    private fun startGame(): MiniGameActivity {
        // Gives the active network the internet capability, so the game starts online; the
        // connection-loss test strips it again.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MiniGameActivity::class.java)
            .putExtra("URL", "https://games.example/iq")
            .putExtra("alertTitle", "No connection")
            .putExtra("alertMessage", "The game could not load")
            .putExtra("alertAction", "OK")
        controller = Robolectric.buildActivity(MiniGameActivity::class.java, intent).setup()
        // Runs work posted during setup, such as attaching the dialog fragment, before the test
        // reads it.
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private val MiniGameActivity.dialog
        get() = supportFragmentManager.findFragmentByTag("TAG_DIALOG") as DialogFragment
    private val MiniGameActivity.webView: WebView
        get() = dialog.requireView().findViewById<WebView>(R.id.webview)!!

    /** The error alert, once shown: its message, after which its button is pressed. */
    private fun pressErrorAlert(activity: MiniGameActivity): CharSequence? {
        ShadowLooper.idleMainLooper()
        // Gives null when the latest dialog is not an alert, so a missing alert fails the caller's
        // message comparison.
        val alert = ShadowDialog.getLatestDialog() as? AlertDialog ?: return null
        val message = alert.findViewById<TextView>(android.R.id.message)!!.text
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        return message
    }

    @Test
    fun miniGameShowStartsTheGameInUnitysActivity() {
        // Called before any Unity activity is set and with a null URL, so it must return without
        // throwing.
        MiniGamesPlugin.MiniGameShow(null, "t", "m", "a")
        val unity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = unity

        MiniGamesPlugin.MiniGameShow("https://games.example/iq", "No connection", "Try later", "OK")

        val started = shadowOf(unity).nextStartedActivity
        assertEquals(MiniGameActivity::class.java.name, started.component!!.className)
        assertEquals("https://games.example/iq", started.getStringExtra("URL"))
        assertEquals("No connection", started.getStringExtra("alertTitle"))
        assertEquals("Try later", started.getStringExtra("alertMessage"))
        assertEquals("OK", started.getStringExtra("alertAction"))
        // The second call started exactly one activity.
        assertNull(shadowOf(unity).nextStartedActivity)
    }

    @Test
    fun gameLoadsItsUrlAndItsPageMessagesReachUnity() {
        val activity = startGame()
        assertEquals("https://games.example/iq", shadowOf(activity.webView).lastLoadedUrl)

        val bridge = shadowOf(activity.webView).getJavascriptInterface("Android")
        // The bridge's postMessage is called through reflection, in the way a page script would
        // call it.
        val post = bridge.javaClass.getDeclaredMethod("postMessage", String::class.java).apply { isAccessible = true }
        // Traced against the check below: 101 comes from the start, and iq_changed_42 sends
        // nothing itself but sets the points to 42, which then ride on 103 from playable-completed
        // and 104 from continue-button-pressed.
        post.invoke(bridge, "iq_changed_42")
        post.invoke(bridge, "playable-completed")
        // playable-completed alone leaves the game open; only the continue finishes it.
        assertFalse(activity.isFinishing)
        post.invoke(bridge, "continue-button-pressed")

        assertEquals(listOf(event(101), event(103, 42), event(104, 42)), unityMessages(3))
        assertTrue(activity.isFinishing)
        // The continue is the game's closing event: the dismissal on destroy adds no 102 before the next event.
        controller.pause().stop().destroy()
        MiniGamesPlugin.events.onNext(MiniGameState(MiniGameState.GAME_START))
        assertEquals(event(101), unityMessages(4)[3])
    }

    @Test
    fun closeButtonReportsClosedAndFinishes() {
        val activity = startGame()

        // The close button adds 102 after the start's 101 and finishes the activity.
        activity.dialog.requireView().findViewById<View>(R.id.closeAction)!!.performClick()

        assertTrue(activity.isFinishing)
        // The WebView is cleared and taken out before it is destroyed.
        val webView = activity.webView
        controller.pause().stop().destroy()
        assertNull(webView.parent)
        // One 102: the dismissal on destroy reports no second close before the next event.
        MiniGamesPlugin.events.onNext(MiniGameState(MiniGameState.GAME_START))
        assertEquals(listOf(event(101), event(102), event(101)), unityMessages(3))
    }

    @Test
    fun loadedGameStaysOpenPastTheTimeout() {
        val activity = startGame()
        shadowOf(activity.webView).webViewClient.onPageFinished(activity.webView, "https://games.example/iq")

        // 11 seconds is past the timeout, which the next test places between 9 and 11 seconds; a
        // finished load must have cancelled it.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)

        assertFalse(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun loadTimeoutShowsTheAlertThenFinishes() {
        val activity = startGame()

        // At 9 seconds there is no alert yet and 2 more seconds bring it, so the timeout falls
        // between 9 and 11 seconds after start.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertEquals("The game could not load", pressErrorAlert(activity))
    }

    @Test
    fun loadErrorShowsTheAlertThenFinishes() {
        val activity = startGame()
        // Only the URL and isForMainFrame matter to these checks; the other members return fixed
        // values.
        fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host lookup"
        }

        // A failed image of a page that loads leaves the game open.
        shadowOf(activity.webView).webViewClient.onReceivedError(activity.webView, request("https://games.example/logo.png", false), error)
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)

        // The same error on the main frame is what brings up the alert.
        shadowOf(activity.webView).webViewClient.onReceivedError(activity.webView, request("https://games.example/iq", true), error)

        assertEquals("The game could not load", pressErrorAlert(activity))
    }

    @Test
    fun connectionLossReportsItAndShowsTheAlert() {
        val activity = startGame()
        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = activity.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!

        // Empty capabilities and onLost on every registered callback imitate the network dropping;
        // the activity answers with 105 and the alert.
        connectivity.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(event(101), event(105)), unityMessages(2))
        assertEquals("The game could not load", pressErrorAlert(activity))
    }
}
