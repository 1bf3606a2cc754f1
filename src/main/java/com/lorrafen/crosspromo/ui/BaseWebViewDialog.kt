/*
 * Full-screen dialog hosting a WebView for a campaign page. The page loads through a cache-aware
 * client when the campaign has cache state, and through a default client otherwise. Load results
 * are pushed into webViewStateSubject, which starts in the loading state and is exposed to
 * subclasses; the page itself can also ask for the close button. While resumed, the dialog locks
 * the activity's orientation and restores the earlier request on pause. On Android P and later,
 * after the first layout, the close button moves down by the top display cutout inset.
 */
package com.lorrafen.crosspromo.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lorrafen.crosspromo.cache.state.model.CampaignCacheState
import com.lorrafen.crosspromo.model.CacheableCampaign
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.ui.view.CircleCountdownView
import com.lorrafen.crosspromo.ui.webclient.BaseWebViewClient
import com.lorrafen.crosspromo.ui.webclient.CachedWebViewClient
import com.lorrafen.crosspromo.ui.webclient.CrossPromoChromeClient
import com.lorrafen.crosspromo.ui.webclient.DefaultWebViewClient
import com.lorrafen.crosspromo.ui.webclient.WebViewCallbacks
import com.unity3d.player.R
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import webview.WebViewUtils

private const val WEB_STATE_ON_LOAD = 0
private const val WEB_STATE_ON_SUCCESS = 1
private const val WEB_STATE_ON_ERROR = 2

internal abstract class BaseWebViewDialog<CampaignT : Campaign> : BaseFullScreenDialog<CampaignT>() {

    private var savedOrientation: Int = 0
    private var orientationLocked = false

    private var campaignCacheState: CampaignCacheState? = null
    var webView: WebView? = null

    /**
     * Because this is a BehaviorSubject, a late subscriber such as the reward timer still gets the
     * latest load state. Its values are the WEB_STATE_ constants.
     */
    val webViewStateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(WEB_STATE_ON_LOAD)

    @Suppress("LateinitUsage")
    lateinit var buttonClose: CircleCountdownView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.eb_cross_promo_web_dialog, container, false)
        // Only cacheable campaigns get cache state. It picks the web client here and the
        // orientation in requestOrientation.
        campaignCacheState = (campaign as? CacheableCampaign)?.let {
            presentationApi.getCacheState(it)
        }

        buttonClose = view.findViewById<CircleCountdownView>(R.id.closeAction)!!
        val webView = view.findViewById<WebView>(R.id.webview)!!.apply {
            settings.javaScriptEnabled = true
            // The WebView's own HTTP cache is not used.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Page media may start playing without a user tap.
            settings.mediaPlaybackRequiresUserGesture = false

            webChromeClient = CrossPromoChromeClient()

            val callbacks = object : WebViewCallbacks {

                override fun onLoadFinished() {
                    webViewStateSubject.onNext(WEB_STATE_ON_SUCCESS)
                }

                override fun onLoadFailed() {
                    webViewStateSubject.onNext(WEB_STATE_ON_ERROR)
                }

                override fun onCloseRequested() {
                    showCloseButton()
                }

            }
            val webViewClient: BaseWebViewClient = campaignCacheState?.let {
                CachedWebViewClient(context, callbacks, it)
            } ?: DefaultWebViewClient(callbacks)

            this.webViewClient = webViewClient
        }
        this.webView = webView

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The WebView is cleared, destroyed and dropped once its view is gone, so the null-safe
        // calls elsewhere skip it.
        webView?.let { WebViewUtils.clear(it, true) }
        webView?.destroy()
        webView = null
    }

    override fun onPause() {
        webView?.onPause()
        // This gives back the orientation the activity had requested before the lock and marks it
        // unlocked, so the next requestOrientation saves it again.
        activity?.requestedOrientation = savedOrientation
        orientationLocked = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        requestOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestOrientation()
        fixCloseBtnPosition()
    }

    /**
     * Locks requested orientation if preference is set ("landscape" or "portrait") or reads
     * current orientation if preference is set to "any"
     */
    private fun requestOrientation() {
        // With no cache state, the current orientation is kept.
        var orientation = resources.configuration.orientation
        campaignCacheState?.let {
            orientation = when (it.orientation) {
                CampaignCacheState.Orientation.Landscape -> Configuration.ORIENTATION_LANDSCAPE
                CampaignCacheState.Orientation.Portrait -> Configuration.ORIENTATION_PORTRAIT
                CampaignCacheState.Orientation.Any -> resources.configuration.orientation
            }
        }

        requireActivity().apply {
            // Both onViewCreated and onResume call this method. Saving only on the first lock
            // keeps the activity's own request from being overwritten by the locked value.
            if (!orientationLocked) savedOrientation = requestedOrientation
            orientationLocked = true
            // For example, Any on a landscape device gives ORIENTATION_LANDSCAPE, which locks
            // sensor landscape. Every value other than portrait, undefined included, maps to
            // landscape.
            requestedOrientation = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    private fun fixCloseBtnPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only a positive inset moves the button. A zero result or an error ends quietly.
            asCutoutSizeSingle()
                .filter { size -> size > 0 }
                .doOnSuccess { size ->
                    buttonClose.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin += size
                    }
                }
                .doOnError { }
                .subscribe()
        }
    }

    /**
     * This emits the top safe inset of the dialog window's cutout after the next global layout. It
     * gives 0 when the view is gone or the window has no insets or cutout.
     */
    private fun asCutoutSizeSingle(): Single<Int> {
        return view?.observeOnGlobalLayout()?.map { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dialog?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            } else {
                0
            }
        } ?: Single.just(0)
    }

    private fun View.observeOnGlobalLayout(): Single<Unit> {
        // It emits once on the first global layout and removes its listener then, or when
        // disposed.
        return Single.create<Unit> { emitter ->
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(Unit)
                }
            }

            viewTreeObserver.addOnGlobalLayoutListener(listener)

            emitter.setCancellable {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * This swaps in the close icon and makes a tap dismiss the dialog; BaseDialog.onDismiss then
     * reports the close.
     */
    fun showCloseButton() {
        buttonClose.setImage(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.eb_cross_promo_ic_close_btn
            )
        )
        buttonClose.setOnClickListener { dismiss() } // just dismiss, onClose will be triggered
        buttonClose.visibility = View.VISIBLE
    }

}
