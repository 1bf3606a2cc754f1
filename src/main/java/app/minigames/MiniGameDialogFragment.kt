/*
 * Shows a mini-game page full screen in a WebView inside a dialog, and reports its lifecycle as
 * MiniGameState events on MiniGamesPlugin.events. The page talks back through a JavaScript
 * interface that updates lastScore and emits complete and continue events; the close button and
 * any dismissal go through closeGame, and closeReported keeps a game to one closing event. A
 * timeout timer started with the view finishes the activity unless a finished or failed main-frame
 * load clears the SerialDisposable first. Immersive flags are applied on start and after the
 * window regains focus; the host activity's visibility is saved on the first apply and restored on
 * stop.
 */
package app.minigames

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.UiThread
import androidx.fragment.app.DialogFragment
import app.extensions.isActivityClosed
import com.lorrafen.minigames.MiniGameActivity
import com.lorrafen.minigames.MiniGamesPlugin
import com.lorrafen.number.puzzle.game.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import webview.WebViewUtils

internal class MiniGameDialogFragment : DialogFragment() {

    private class MiniGameJavascriptInterface(private val fragment: MiniGameDialogFragment) {

        @JavascriptInterface
        fun postMessage(message: String) {
            when {
                message.startsWith("iq_changed_") -> {
                    // For example "iq_changed_42" stores 42, while a non-numeric suffix such as
                    // "iq_changed_x" stores 0.
                    fragment.lastScore = message.replace("iq_changed_", "")
                        .toIntOrNull() ?: 0
                }
                message == "playable-completed" -> {
                    // Reports completion with the last stored score but leaves the activity
                    // running, so the page can still send continue.
                    MiniGamesPlugin.events.onNext(
                        MiniGameState(
                            state = MiniGameState.GAME_COMPLETE,
                            iqPoints = fragment.lastScore
                        )
                    )
                }
                message == "continue-button-pressed" -> {
                    // The continue is this game's closing event: the dismissal that follows reports no close.
                    fragment.closeReported = true
                    MiniGamesPlugin.events.onNext(
                        MiniGameState(
                            state = MiniGameState.GAME_CONTINUE,
                            iqPoints = fragment.lastScore
                        )
                    )
                    fragment.activity?.finish()
                }
            }
        }
    }

    private class MiniGameWebViewClient(
        private val fragment: MiniGameDialogFragment
    ) : WebViewClient() {

        @UiThread
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The page loaded in time: setting null disposes the pending timeout timer, so its
            // finish action never runs.
            fragment.disposables.set(null)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images are ignored; only a failed main page load
            // ends the game early.
            if (!request.isForMainFrame) return
            // The timer is cancelled here because the activity is finished right away instead.
            fragment.disposables.set(null)
            (fragment.activity as? MiniGameActivity)?.let { activity ->
                if (!isActivityClosed(activity)) {
                    activity.runOnUiThread(MiniGameFinishRunnable(activity, activity))
                }
            }
        }
    }

    /** Immersive one */
    private val immersiveFlags: Int =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE

    /**
     * Set on the host activity's window while the dialog shows, hiding its navigation and status
     * bars.
     */
    private val restoredFlags: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN

    /**
     * The host activity's visibility captured on the first apply after a start, written back in
     * onStop.
     */
    private var savedUiVisibility = 0

    /**
     * True until applyImmersiveMode runs; onStop sets it again so the next apply recaptures
     * savedUiVisibility.
     */
    internal var restorePending = true

    /** Reference for the given url */
    private var url: String = ""

    /** Reference for the close game action */
    private lateinit var closeAction: View

    /** Last IQ points reported by the game page */
    private var lastScore = 0

    /** Set once this game has reported its closing event (closed, or continue) */
    private var closeReported = false

    /** Reference to a WebView */
    private var webView: WebView? = null

    /** Lifecycle disposables */
    private val disposables = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.eb_cross_promo_BasicDialogTheme)
    }

    @UiThread
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_mini_game, container, false)
        // Missing arguments or a missing URL key both leave url empty.
        url = arguments?.getString("URL", "") ?: ""
        closeAction = root.findViewById<View>(R.id.closeAction)!!.apply {
            setOnClickListener { closeGame() }
        }

        val webView = root.findViewById<WebView>(R.id.webview)!!
        // JavaScript is needed both for the game page and for the Android bridge below.
        webView.settings.javaScriptEnabled = true
        // Lets game audio and video start without a user tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // Exposed to the page as window.Android, so its script calls Android.postMessage with a
        // message string.
        webView.addJavascriptInterface(
            MiniGameJavascriptInterface(this),
            "Android"
        )
        webView.webViewClient = MiniGameWebViewClient(
            this@MiniGameDialogFragment
        )
        // The finish action runs when the timer fires, not when a finished load disposes it.
        Completable.timer(MiniGamesSettings.TIMEOUT_FALLBACK, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnComplete(MiniGameActivityRunnable(this))
            .subscribe().let { disposable ->
                disposables.set(disposable)
            }
        // The timer is armed before loading starts, so even an immediate onPageFinished finds a
        // disposable to cancel.
        webView.loadUrl(url)
        // remember
        this.webView = webView

        return root
    }

    @UiThread
    override fun onDestroyView() {
        // Detached first so no visibility change reaches the listener once the view is gone.
        dialog?.window
            ?.decorView
            ?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()

        // The WebView is cleared and destroyed, then the field is nulled so later onPause or
        // onResume calls skip it.
        webView?.let { WebViewUtils.clear(it, true) }
        webView?.destroy()
        webView = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reaches closeGame, which emits GAME_CLOSED only if no closing event was
        // reported yet and then finishes the activity.
        closeGame()
    }

    override fun onPause() {
        // The WebView is paused before the fragment and resumed after it, mirroring the lifecycle
        // order.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @UiThread
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the flags come back after the app returns from the background.
        applyImmersiveMode()
    }

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @UiThread
    override fun onStop() {
        // Set before restoring, so the next start saves the activity's current visibility instead
        // of keeping an old value.
        restorePending = true
        // Gives the host activity back the visibility captured on the first apply after the last
        // start.
        activity?.window
            ?.decorView
            ?.systemUiVisibility = savedUiVisibility
        super.onStop()
    }

    @UiThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GAME_START is emitted each time a view is created for this dialog.
        MiniGamesPlugin.events.onNext(MiniGameState(state = MiniGameState.GAME_START))
        dialog?.window
            ?.decorView
            ?.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        // app may gain focus without system visibility changes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // After the next layout pass, maps to whether the dialog window has focus; without a
            // view a Single of 0 is used, which the filter below drops.
            val source: Single<Any> = this.view?.let { root ->
                Single.create<Unit> { emitter ->
                    root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCompletion(root, emitter))
                }.map<Any> { dialog?.window?.decorView?.hasWindowFocus() == true }
            } ?: Single.just(0)
            // Only a true focus result reapplies the immersive flags.
            source.filter { it == true }
                .doOnSuccess {
                    applyImmersiveMode()
                }
                .subscribe()
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // Inner logic
    // ////////////////////////////////////////////////////////////////////////////////////////////

    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @UiThread
    internal fun applyImmersiveMode() {
        // Example: after onStop sets restorePending, onStart's apply saves the activity's
        // visibility; a later apply from the focus check finds it false and keeps that saved value
        // instead of saving restoredFlags.
        val firstApply = restorePending
        restorePending = false
        dialog?.window?.apply {
            // The dialog window itself is made immersive, while the host activity behind it gets
            // restoredFlags.
            decorView.systemUiVisibility = immersiveFlags
            activity?.window
                ?.decorView
                ?.apply {
                    if (firstApply) savedUiVisibility = systemUiVisibility
                    systemUiVisibility = restoredFlags
                }
            // Stretches the dialog to fill the screen in both directions.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    @UiThread
    private fun closeGame() {
        // Emitted before finishing, while the activity still exists; once a game, so the dismissal
        // on destroy after the close button reports no second close.
        if (!closeReported) {
            closeReported = true
            MiniGamesPlugin.events.onNext(MiniGameState(state = MiniGameState.GAME_CLOSED))
        }
        // Finishes even when a closing event was already reported, so a dismissal after continue
        // still finishes the activity.
        activity?.finish()
    }
}
