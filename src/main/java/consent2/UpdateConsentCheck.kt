package consent2

import activityutils.isFinishingOrDestroyed
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consentflow.ConsentMode
import java.util.logging.Level
import logging.ConsentLog

class UpdateConsentCheck(private val consentManager: ConsentManagerImpl) {

    suspend operator fun invoke(state: ConsentStep) {
        val logger = ConsentLog.logger
        val level = Level.CONFIG
        // Logs at CONFIG level only while the consent logger is enabled.
        if (logger.enabled) {
            logger.delegate.log(level, "[ConsentManager][start_check] detected update consent should be shown")
        }

        val needUpdate = consentManager.appState.tracker

        val activity = needUpdate.currentActivity()
        // Launches only on an existing, open activity; otherwise this check shows no update
        // screen.
        // The update opens the screens that follow the engine's step (the mode EASY).
        if (activity != null && !isFinishingOrDestroyed(activity)) {
            ConsentActivity.ConsentLauncher.start(activity, ConsentMode.EASY)
        }
    }
}
