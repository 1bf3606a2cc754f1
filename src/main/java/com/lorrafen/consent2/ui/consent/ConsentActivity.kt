/*
 * Hosts the consent flow. onCreate wires the SDK's Consent object, the fragment factory, the
 * theme, back handling and a close subscription. It then starts the ConsentViewModel's request and
 * start coroutines, and renders each published ConsentState by expanding or collapsing the root
 * layout and animating the content in. The SDK's navigator proxy holds this activity's Navigator
 * only from onResumeFragments to onPause, and commands left in its pending queue are replayed on
 * resume. The flow ends in onConsentFlowFinished, reached from the back button or the navigator's
 * close relay, which collapses the view and finishes the activity.
 */
package com.lorrafen.consent2.ui.consent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import animation.AnimationListenerAdapter
import animation.AnimationsHelper
import com.lorrafen.consent2.ui.consent.ConsentState.HiddenState
import com.lorrafen.consent2.ui.consent.ConsentState.IdleState
import com.lorrafen.consent2.ui.consent.ConsentState.NavigatingState
import com.lorrafen.consent2.ui.consent.ConsentState.PendingState
import com.lorrafen.consent2.ui.consent.ConsentState.ShowConsent
import com.lorrafen.number.puzzle.game.R
import consentflow.ConsentFragmentFactory
import consentflow.ConsentMode
import consentsdk.Consent
import databinding.ConsentActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigator
import theme.ConsentThemeHelper
import logging.ConsentLog.logger as consentLogger
import utils.consentNotInitializedError
import utils.resolveBooleanAttribute
import java.util.logging.Level

open class ConsentActivity : AppCompatActivity() {

    /**
     * Inflated on first access. NONE skips synchronization, so reads are expected on a single
     * thread.
     */
    val binding: ConsentActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        ConsentActivityBinding.inflate(layoutInflater)
    }
    lateinit var consent: Consent
    lateinit var animationsHelper: AnimationsHelper

    /**
     * The factory receives this activity, and the view model is built on first access. After a
     * configuration change the same instance is returned.
     */
    internal val viewModel: ConsentViewModel by viewModels(factoryProducer = { ConsentViewModelFactory(this) })
    /**
     * Built lazily. It is handed to the proxy in onResumeFragments and taken back in onPause.
     */
    val navigator: Navigator by lazy {
        ConsentActivityNavigator(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Consent.getInternal signals an uninitialized SDK with IllegalArgumentException, which is
        // passed on to consentNotInitializedError.
        consent = try {
            Consent.getInternal()
        } catch (error: IllegalArgumentException) {
            consentNotInitializedError()
        }

        animationsHelper = AnimationsHelper(context = this)

        // Set before super.onCreate, because fragments restored from saved state are instantiated
        // during that call and must go through this factory.
        supportFragmentManager.fragmentFactory =
            ConsentFragmentFactory(
                applicationContext,
                consent
            )

        // resolveAttribute leaves resourceId at 0 when the attribute is absent, so the default
        // style is used. setTheme comes before super.onCreate and setContentView so the inflated
        // views pick it up.
        val typedValue = TypedValue().apply {
            theme.resolveAttribute(R.attr.eb_consent_theme, this, true)
        }
        val themeId = if (typedValue.resourceId > 0) {
            typedValue.resourceId
        } else {
            R.style.eb_consent_theme
        }
        setTheme(themeId)

        // Every back press ends the flow instead of popping fragments or finishing directly.
        onBackPressedDispatcher.addCallback {
            onConsentFlowFinished()
        }

        // The value is null with no saved state and -1 when the key is missing, so it matches only
        // on recreation in the same process. On a first launch, null != pid gives isFirstStart
        // true. After rotation, the pid saved in onSaveInstanceState gives false. A restore after
        // process death brings back an old pid and gives true.
        val previousProcessID = savedInstanceState?.getInt(PROCESS_ID_KEY, -1)
        val currentProcessID = Process.myPid()
        super.onCreate(savedInstanceState)
        val isFirstStart = previousProcessID != currentProcessID
        // Registered in onCreate, before the activity is started, as the result API requires. When
        // a launched intent sender returns, the view model re-evaluates its current state.
        viewModel.activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                viewModel.handleCurrentState()
            }
        if (consentLogger.isEnabled) {
            consentLogger.logger.log(
                Level.CONFIG,
                "[ConsentViewModel] start flow with mode=${viewModel.mode}. isFirstStart: $isFirstStart"
            )
        }
        // Both coroutines run in the view model's scope. They therefore keep running across
        // activity recreation and are launched again on every onCreate.
        viewModel.viewModelScope.launch {
            viewModel.handleConsentRequest()
        }
        viewModel.viewModelScope.launch {
            OnStartConsentCoroutine(viewModel, isFirstStart)()
        }
        setContentView(binding.root)
        // The navigator's close (back from its first screen, or the consent group closed) ends the flow once.
        val closing = consent.navigator.getCloseRelay().take(1).subscribe { onConsentFlowFinished() }
        // Disposes the close subscription with the activity, so a destroyed instance no longer
        // reacts to the relay.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = closing.dispose()
        })

        // Observed with this activity as owner, so delivery stops at destroy. Equal consecutive
        // states are filtered by the view model and do not re-run the handler.
        viewModel.state.observe(this, consentStateChanged())
    }

    override fun onPause() {
        // Detached here and reattached in onResumeFragments, so the proxy never holds the
        // navigator of a paused activity.
        consent.navigatorProxy.navigator = null

        super.onPause()
    }

    /**
     * Runs after the fragments have resumed, when navigation can commit fragment transactions. The
     * navigator is attached before draining so replayed commands find it in place.
     */
    final override fun onResumeFragments() {
        super.onResumeFragments()
        val navigatorProxy = consent.navigatorProxy
        val pendingCommands = navigatorProxy.pendingCommands
        navigatorProxy.navigator = navigator
        // Replay the navigation commands buffered while no navigator was attached
        while (!pendingCommands.isEmpty()) {
            val command = pendingCommands.poll()
            // A null from poll stops the replay instead of looping, and any later commands stay
            // queued.
            if (command == null) {
                if (consentLogger.isEnabled) {
                    consentLogger.logger.log(
                        Level.CONFIG,
                        "[ProxyBufferedNavigator] navigation command can't be null"
                    )
                }
                break
            }
            navigatorProxy.navigate(command)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pid lets onCreate tell a same-process recreation apart from a fresh start or a
        // process restart.
        outState.putInt(PROCESS_ID_KEY, Process.myPid())
    }

    open fun onConsentFlowFinished() {
        if (consentLogger.isEnabled) {
            consentLogger.logger.log(Level.FINE, "[ConsentActivity] Consent flow finished")
        }
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first. finish is
        // called only after hideConsentView returns.
        lifecycleScope.launch {
            hideConsentView()
            finish()
        }
    }

    suspend fun hideConsentView() {
        animationsHelper.collapseAnimation(binding.ebConsentRootLayout, null)
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * IdleState and PendingState leave the views as they are.
     */
    private fun consentStateChanged(): (consentState: ConsentState) -> Unit {
        return { consentState ->
            when (consentState) {
                HiddenState -> setConsentVisible(isVisible = false)
                // NavigatingState blocks access: the block page shows as any other.
                is ShowConsent, NavigatingState -> setConsentVisible(isVisible = true)
                IdleState,
                PendingState -> {
                }
            }
        }
    }

    /**
     * Showing expands the root with its content. When hiding a visible root, the content is shown
     * after the collapse finishes. When the root is already hidden, any running animation is
     * cancelled and the content is shown at once.
     */
    fun setConsentVisible(isVisible: Boolean) {
        // The dark-theme flag is applied after showConsentContent, which resets the helper's theme
        // to null at its end.
        if (isVisible) {
            // Only mode ALL passes HiddenState: the content of every other mode comes in with the root.
            showConsentContent()
            ConsentThemeHelper.setTheme(this, resolveBooleanAttribute(R.attr.eb_consent_darkTheme))
            animationsHelper.expandAnimation(binding.ebConsentRootLayout)
        } else if (binding.ebConsentRootLayout.isVisible) {
            animationsHelper.collapseAnimation(
                binding.ebConsentRootLayout,
                finishedCallback = {
                    showConsentContent()
                }
            )
        } else {
            binding.ebConsentRootLayout.clearAnimation()
            showConsentContent()
        }
    }

    fun showConsentContent() {
        // In full-screen mode no background image is set or animated. Otherwise the themed
        // background is used, falling back to the default color when resourceId is 0.
        val isFullScreen = resources.getBoolean(R.bool.eb_consent_fullscreen)
        if (!isFullScreen) {
            binding.ebConsentBackgroundImage.setImageResource(
                TypedValue().apply {
                    theme.resolveAttribute(
                        R.attr.eb_consent_background,
                        this,
                        true
                    )
                }.resourceId.takeIf {
                    it > 0
                } ?: R.color.eb_consent_background
            )
            animationsHelper.expandAnimation(view = binding.ebConsentBackgroundImage)
        }
        val contentView = binding.ebConsentContentLayout.root
        // The entry animation runs only while the content is not VISIBLE. The listener marks it
        // VISIBLE, so a later call on content already shown starts no animation.
        if (contentView.visibility != View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(
                animationsHelper.context,
                if (animationsHelper.isSlideAnimation) {
                    R.anim.eb_consent_slide_in_bottom
                } else {
                    R.anim.eb_consent_fade_in
                }
            )
            animation.setAnimationListener(
                AnimationListenerAdapter {
                    contentView.visibility = View.VISIBLE
                }
            )
            contentView.startAnimation(animation)
        }
        ConsentThemeHelper.setTheme(this, null)
    }

    internal object ConsentLauncher {

        @JvmStatic
        fun start(activity: Activity, mode: ConsentMode) {
            val intent = Intent(activity, ConsentActivity::class.java).apply {
                // Passed under EXTRA_MODE.
                putExtra(EXTRA_MODE, mode)
            }
            activity.startActivity(intent, null)
        }
    }

    companion object {

        internal const val EXTRA_MODE = "mode"

        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val PROCESS_ID_KEY = "processPid"
    }
}
