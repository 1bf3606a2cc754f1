package com.lorrafen.consent2.ui.base.navigation

import androidx.annotation.StringRes
import com.lorrafen.number.puzzle.game.R
import java.util.logging.Level
import logging.ConsentLog.logger as ConsentLogger

internal sealed class LinkAction {

    /**
     * The value comes from the runtime class, e.g. open_terms_url gives "open_terms_url". Renaming
     * an object therefore changes which link text it matches.
     */
    val action: String
        get() = javaClass.simpleName

    /**
     * These are actions that open a URL under a title given by a string resource.
     */
    sealed class UrlAction(@StringRes val titleResId: Int, val url: String) : LinkAction() {
        object open_opt_out_privacy_url : UrlAction(
            titleResId = R.string.eb_consent_privacy_policy,
            url = "https://publisher.example/privacy.no-nav#targeted_ad"
        )

        /**
         * Open privacy link.
         */
        object open_privacy_url : UrlAction(
            titleResId = R.string.eb_consent_privacy_policy,
            url = "https://publisher.example/privacy.no-nav"
        )

        /**
         * Open privacy link.
         */
        object open_ads_privacy_url : UrlAction(
            titleResId = R.string.eb_consent_privacy_policy,
            url = "https://publisher.example/privacy.no-nav#appendix_a"
        )

        /**
         * Open terms link.
         */
        object open_terms_url : UrlAction(
            titleResId = R.string.eb_consent_terms_of_service,
            url = "https://publisher.example/terms.no-nav"
        )

        object open_tcf_url : UrlAction(
            titleResId = R.string.eb_consent_more_purposes_to_manage,
            url = "https://iabeurope.eu/tcf-2-0/"
        )

        /**
         * Open AGAP url.
         */
        object open_agap_policy : UrlAction(
            titleResId = R.string.eb_consent_privacy_policy,
            url = "https://policies.google.com/technologies/cookies?hl=en-US"
        )
    }

    /**
     * These are actions that open an in-app screen and carry no data.
     */
    sealed class ScreenAction : LinkAction() {
        /**
         * Open Legitimate interest screen.
         */
        object open_leg_int : ScreenAction()

        /**
         * Link to switch option screen.
         */
        object open_option_screen : ScreenAction()
    }

    companion object {

        private const val actionScheme = "action://"

        fun fromAction(action: String?): LinkAction? {
            val simpleAction = action?.replace(actionScheme, "")
            // Matching is plain string equality. A new object must also be listed here, or it
            // resolves to null.
            return when (simpleAction) {
                UrlAction.open_terms_url.action -> UrlAction.open_terms_url
                UrlAction.open_privacy_url.action -> UrlAction.open_privacy_url
                UrlAction.open_ads_privacy_url.action -> UrlAction.open_ads_privacy_url
                UrlAction.open_tcf_url.action -> UrlAction.open_tcf_url
                UrlAction.open_agap_policy.action -> UrlAction.open_agap_policy
                UrlAction.open_opt_out_privacy_url.action -> UrlAction.open_opt_out_privacy_url
                ScreenAction.open_leg_int.action -> ScreenAction.open_leg_int
                ScreenAction.open_option_screen.action -> ScreenAction.open_option_screen
                else -> {
                    val level = Level.CONFIG
                    if (ConsentLogger.isEnabled) {
                        // The log message shows the input as received, scheme included.
                        ConsentLogger.logger.log(level, "[LinkAction] action=$action should be implemented")
                    }
                    null
                }
            }
        }

    }

}
