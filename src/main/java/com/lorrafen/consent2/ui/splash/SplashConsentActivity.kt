/*
 * Splash activity that closes only when three conditions hold together: it is resumed, the consent
 * flow has finished, and no pending flow is unfinished. onConsentFlowFinished and each onResume
 * call tryFinishSplashFlow, which checks these gates. When all pass, it hides the consent view,
 * calls the subclass's startMainActivity, finishes, and picks a transition depending on whether
 * UnityPlayer can be reached.
 */
package com.lorrafen.consent2.ui.splash

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.number.puzzle.game.R
import com.unity3d.player.UnityPlayer
import flows.ConsentFlow
import flows.PendingFlow
import intents.IntentHandler
import java.util.logging.Level
import kotlinx.coroutines.launch
import logging.ConsentLog as ConsentLogs

abstract class SplashConsentActivity : ConsentActivity() {

    private val consentFlow = ConsentFlow()
    /**
     * Checked in tryFinishSplashFlow: any entry whose isFinished() is false holds the splash open.
     * The set is emptied in onDestroy.
     */
    private val pendingFlows: MutableSet<PendingFlow> = linkedSetOf()

    /**
     * Only logs a severe message when called before the consent flow finished; the activity still
     * finishes.
     */
    final override fun finish() {
        if (!consentFlow.finished) {
            val log = ConsentLogs.logger
            if (log.isEnabled) {
                log.logger.log(
                    Level.SEVERE,
                    "[SplashConsentActivity] " +
                            "finish is called before consent flow finished. " +
                            "Wait for startMainActivity method to be called first"
                )
            }
        }
        super.finish()
    }

    /**
     * Marks the flow finished once; repeated calls return early without retrying the finish.
     */
    final override fun onConsentFlowFinished() {
        val log = ConsentLogs.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[SplashConsentActivity] Consent flow finished")
        }
        if (consentFlow.finished) {
            return
        }
        consentFlow.finished = true
        tryFinishSplashFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IntentHandler.onConsentActivityCreate(intent)
        super.onCreate(savedInstanceState)
        // Retrying on every resume covers a consent flow that finished while the activity was in
        // the background, since the first gate rejects an activity that is not resumed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                tryFinishSplashFlow()
            }
        })
    }

    override fun onDestroy() {
        pendingFlows.clear()
        super.onDestroy()
    }

    fun tryFinishSplashFlow() {
        val log = ConsentLogs.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[SplashConsentActivity] try finish splash flow")
        }
        when {
            !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> {
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: not resumed")
                }
                return
            }
            !consentFlow.finished -> {
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: consent flow not finished")
                }
                return
            }
            pendingFlows.any { !it.isFinished() } -> {
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow skipped: not all flows finished, state=$pendingFlows")
                }
                return
            }
        }

        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[SplashConsentActivity] finish splash flow")
        }
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            hideConsentView()
            startMainActivity()
            finish()

            // Reading UnityPlayer.currentActivity only probes whether the class works at runtime.
            // An Error or Exception selects the fade animations; otherwise the transition is set
            // to none.
            try {
                UnityPlayer.currentActivity
            } catch (ex: Error) {
                //UnityPlayer may be missing at runtime
                overridePendingTransition(R.anim.eb_consent_fade_in, R.anim.eb_consent_fade_out)
                return@launch
            } catch (ex: Exception) {
                overridePendingTransition(R.anim.eb_consent_fade_in, R.anim.eb_consent_fade_out)
                return@launch
            }
            overridePendingTransition(0, 0)
        }
    }

    abstract fun startMainActivity()
}
