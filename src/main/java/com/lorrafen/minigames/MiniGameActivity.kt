/*
 * Shows a mini game in a dialog fragment, taking its URL and alert texts from intent extras.
 * onCreate reuses the dialog the fragment manager restored under its tag, or makes a new one,
 * writes the URL into its arguments, and shows it only on first creation. While the activity is
 * started it watches connection state. Each time that state becomes disconnected, it publishes a
 * MiniGameState through MiniGamesPlugin.events and, if no network is available, runs
 * MiniGameFinishRunnable on the UI thread. onStop cancels only the watcher, so onStart can
 * relaunch it; onDestroy cancels the whole scope.
 */
package com.lorrafen.minigames

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import connection.ConnectionManager
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.minigames.MiniGameDialogFragment
import app.minigames.MiniGameState
import app.minigames.MiniGameFinishRunnable
import kotlinx.coroutines.flow.distinctUntilChanged
import utils.DebugUtils

internal class MiniGameActivity : AppCompatActivity() {

    private lateinit var miniGameDialog: MiniGameDialogFragment
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope, so later onStart
     * calls can still launch into it.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.dispatcher)
    private lateinit var connectionManager: ConnectionManager

    var alertTitle: String = ""
    var alertMessage: String = ""
    var alertAction: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        connectionManager = ConnectionManager.get(application)

        // After recreation the fragment manager has restored the dialog under this tag; reusing it
        // keeps a second dialog from being created.
        miniGameDialog =
            supportFragmentManager.findFragmentByTag("TAG_DIALOG") as? MiniGameDialogFragment
                ?: MiniGameDialogFragment()

        val url = intent.getStringExtra("URL") ?: ""

        // Each alert field falls back to an empty string when its extra is absent.
        alertTitle = intent.getStringExtra("alertTitle") ?: ""
        alertMessage = intent.getStringExtra("alertMessage") ?: ""
        alertAction = intent.getStringExtra("alertAction") ?: ""

        // Phones are locked to portrait; tablets keep the orientation the activity would otherwise
        // have.
        if (!DebugUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (miniGameDialog.arguments == null) {
            val args = Bundle()
            args.putString("URL", url)
            miniGameDialog.arguments = args
        } else {
            // A reused fragment keeps its old arguments, so the URL is overwritten with this
            // intent's value.
            miniGameDialog.arguments?.putString("URL", url)
        }

        // Only triggered if we are not restoring a previous state of the activity.
        if (savedInstanceState == null) {
            // On recreation the restored dialog is already showing, so showing it again would
            // stack a duplicate.
            miniGameDialog.show(supportFragmentManager, "TAG_DIALOG")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStart() {
        super.onStart()

        // Reacts only to the connection being lost
        connectionManager.observeConnectionState().distinctUntilChanged()
            .filter { isConnected -> !isConnected }
            .onEach {
                MiniGamesPlugin.events.onNext(MiniGameState(105, 0))
                // Availability is checked again, so the activity finishes only when the network is
                // still unavailable; otherwise only the event is sent.
                if (!connectionManager.isNetworkAvailable()) {
                    runOnUiThread(MiniGameFinishRunnable(this, this))
                }
            }
            .launchIn(scope)
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren stops the collector but leaves the scope active for the next onStart,
        // unlike cancel in onDestroy.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
