/*
 * Shows a full-screen dialog that loads a mini-game page from the "URL" argument in a
 * JavaScript-enabled WebView and turns the page's messages into MiniGameEvent values on
 * MiniGamesPlugin.eventSubject. onCreateView sets up the script bridge, the WebViewClient and a
 * 10-second load timer, all sharing timeoutDisposable. A finished page or a main-frame error
 * cancels the timer, and a timer expiry or error asks MiniGameActivity to show its connection
 * error dialog. onStart, onStop and a decor-view visibility listener switch the dialog and host
 * activity windows between immersive flags and the activity's saved flags. After the view is
 * created the close button is moved below any display cutout, and closing or dismissing sends
 * event 102 and finishes the host activity.
 */
package com.lorrafen.minigames

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.lorrafen.number.puzzle.game.R
import event.MiniGameEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import webview.WebViewUtils

internal class MiniGameDialog : DialogFragment() {

    lateinit var buttonClose: View

    /**
     * Set on the dialog's decor view by hideSystemUi, while the host activity's decor view gets
     * the shorter activityUiVisibilityFlags.
     */
    private var dialogUiVisibilityFlags: Int =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    private val activityUiVisibilityFlags: Int =
        View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    /**
     * Last value parsed from an "iq_changed_" message; it is sent with events 103 and 104.
     */
    private var iqPoints: Int = 0
    private var miniGameUrl: String = ""
    /**
     * Activity decor flags saved only on a visible-to-hidden change, so repeated hides keep the
     * original value rather than the immersive flags; showSystemUI puts them back.
     */
    private var prevSystemUiVisibilityMode: Int = 0

    /**
     * Tracks which of hideSystemUi or showSystemUI ran last; it gates the flag save and the
     * visibility listener's reactions.
     */
    private var systemUiVisible: Boolean = true
    private var webView: WebView? = null

    /**
     * Drops a zero cutout inset, so the close button margin changes only when a cutout is present.
     */
    private object PositiveSizePredicate : (Int) -> Boolean {
        override fun invoke(size: Int): Boolean = size > 0
    }

    // Emits once on the next global layout pass and then detaches itself
    private class SelfRemovingLayoutListener(
        private val view: View,
        private val emitter: SingleEmitter<Unit>
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Removing the listener before emitting makes it fire once, since later layout passes
         * would otherwise call the emitter again.
         */
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            emitter.onSuccess(Unit)
        }
    }

    /**
     * Holds the load timer; set(null) disposes it, so the timer's error dialog cannot follow a
     * finished page or an already reported main-frame error.
     */
    private val timeoutDisposable: SerialDisposable = SerialDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mini_game, container, false)
        miniGameUrl = arguments?.getString("URL", "") ?: ""
        buttonClose = view.findViewById(R.id.closeAction)
        buttonClose.setOnClickListener { onClose() }

        val webView: WebView = view.findViewById(com.unity3d.player.R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // The page's script reaches this object as Android.postMessage; it runs on a WebView
        // background thread, not the main thread.
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun postMessage(message: String) {
                when {
                    // For example "iq_changed_42" gives 42, and "iq_changed_x" gives 0.
                    message.startsWith("iq_changed_") -> iqPoints = message.replace("iq_changed_", "").toIntOrNull() ?: 0
                    message == "playable-completed" -> MiniGamesPlugin.eventSubject.onNext(MiniGameEvent(103, iqPoints))
                    message == "continue-button-pressed" -> {
                        MiniGamesPlugin.eventSubject.onNext(MiniGameEvent(104, iqPoints))
                        activity?.finish()
                    }
                }
            }
        }, "Android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                timeoutDisposable.set(null)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document counts as a connection error.
                if (request?.isForMainFrame != true) return
                timeoutDisposable.set(null)
                // show error dialog
                activity?.let { if (it is MiniGameActivity) it.showConnectionErrorDialog() }
            }
        }
        // Fires on the main thread after 10 seconds unless onPageFinished or a main-frame error
        // has already cleared it.
        timeoutDisposable.set(Completable
            .timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnComplete {
                // show error dialog
                activity?.let { if (it is MiniGameActivity) it.showConnectionErrorDialog() }
            }
            .subscribe())
        webView.loadUrl(miniGameUrl)
        this.webView = webView

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.eb_cross_promo_BasicDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        hideSystemUi()
    }

    override fun onStop() {
        showSystemUI()
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detach the listener first so it cannot call hideSystemUi or showSystemUI after the view
        // is gone.
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()
        webView?.let { WebViewUtils.clear(it, true) }
        webView?.destroy()
        // Nulling the field makes the later onResume and onPause calls skip the WebView.
        webView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event 101 is sent on each view creation, before the close button is repositioned.
        MiniGamesPlugin.eventSubject.onNext(MiniGameEvent(101, 0))
        dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
            val visible = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
            if (visible) {
                if (!systemUiVisible) {
                    hideSystemUi()
                }
            } else {
                if (systemUiVisible) {
                    showSystemUI()
                }
            }
        }

        fixCloseBtnPosition()
    }

    private fun fixCloseBtnPosition() {
        // The cutout API exists only from Android P, which asCutoutSizeSingle checks again for its
        // own read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            asCutoutSizeSingle()
                .filter(PositiveSizePredicate)
                .doOnSuccess { size ->
                    val layoutParams = buttonClose.layoutParams as ConstraintLayout.LayoutParams
                    // For example, a 16 px margin with an 80 px inset becomes 96 px.
                    layoutParams.topMargin += size
                    buttonClose.layoutParams = layoutParams
                }
                .subscribe()
        }
    }

    /**
     * Insets are read after the first layout pass, once the window is attached; with no view it
     * emits 0, which PositiveSizePredicate then drops.
     */
    private fun asCutoutSizeSingle() = view?.let { observeOnGlobalLayout(it) }
        ?.map {
            var size = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                size = dialog?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            }
            size
        } ?: Single.just(0)

    private fun hideSystemUi() {
        val wasVisible = systemUiVisible
        systemUiVisible = false
        dialog?.window?.apply {
            decorView.systemUiVisibility = dialogUiVisibilityFlags
            activity?.window?.decorView?.apply {
                // Saving only when wasVisible stops the activity's own immersive flags from
                // overwriting the saved mode.
                if (wasVisible) prevSystemUiVisibilityMode = systemUiVisibility
                systemUiVisibility = activityUiVisibilityFlags
            }
            // Stretch the dialog window to the whole screen instead of its default size.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun showSystemUI() {
        systemUiVisible = true
        // Only the activity window is restored; the dialog's own flags are left as they were.
        activity?.window?.decorView?.systemUiVisibility = prevSystemUiVisibilityMode
    }

    private fun onClose() {
        MiniGamesPlugin.eventSubject.onNext(MiniGameEvent(102, 0))
        activity?.finish()
    }

    private fun observeOnGlobalLayout(view: View): Single<Unit> {
        return Single.create { emitter ->
            val listener = SelfRemovingLayoutListener(view, emitter)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // If the subscription is disposed before any layout pass, the listener is removed so
            // it never fires.
            emitter.setCancellable {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }
}
