/*
 * Turns a clicked link action string from the consent request screen into navigation. Kind 0
 * instead forwards to UpdatableAnimationState.a with a Float callback and a Long. The string is
 * parsed into a LinkAction. Unknown actions are only logged, URL actions open the URL through the
 * router, and screen actions go to the options page or the legitimate-interest screen. The view
 * model's canNavigate flag gates all three navigation branches.
 */
package androidx.compose.foundation.gestures

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consentlog.ConsentLog
import consentnavigation.ConsentCommand
import consent.request.ConsentRequestFragment
import consentrequest.ConsentRequestPage
import consentrouting.ConsentRouter
import java.util.logging.Level

class ConsentLinkActionHandler(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val capturedSecond: Any?
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> UpdatableAnimationState.a(
            captured as UpdatableAnimationState,
            capturedSecond as Function1<Float, Any?>,
            input as Long
        )
        else -> {
            val fragment = captured as ConsentRequestFragment
            val page = capturedSecond as ConsentRequestPage
            val action = input as String
            val viewModel = fragment.viewModel
            val screenName = page.screenName
            val navigator = viewModel.navigator
            // A null parse result means the string matched no known action, so nothing navigates.
            when (val linkAction = LinkAction.parse(action)) {
                null -> {
                    val log = ConsentLog.logger
                    // The warning text is built and written only when the logger is enabled.
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.WARNING,
                            "[ConsentRequestViewModel] action=" + action + " should be implemented"
                        )
                    }
                }
                is LinkAction.UrlAction -> {
                    // Only the first link click is handled until the flag is reset
                    if (viewModel.canNavigate) {
                        viewModel.canNavigate = false
                        val router = navigator as ConsentRouter
                        // The click is tracked before the page opens, using the screen name of the
                        // page that showed the link. The title passed to openUrl is resolved from
                        // the action's string resource id.
                        viewModel.analytics.trackLinkClick(linkAction.url, screenName)
                        router.openUrl(viewModel.resourceProvider.getString(linkAction.titleResId), linkAction.url)
                    }
                }
                is LinkAction.ScreenAction -> when (linkAction) {
                    LinkAction.ScreenAction.open_option_screen -> {
                        // Unlike the other two branches, this one leaves canNavigate true, so each
                        // repeated tap can navigate to the options page again.
                        if (viewModel.canNavigate) {
                            (navigator as ConsentRouter).navigateTo(ConsentRequestPage.Targets.OPTIONS)
                        }
                    }
                    LinkAction.ScreenAction.open_leg_int -> {
                        if (viewModel.canNavigate) {
                            // Clearing the flag before navigating stops later URL or
                            // legitimate-interest clicks on this view model from navigating while
                            // the flag stays false.
                            viewModel.canNavigate = false
                            (navigator as ConsentRouter).showScreen(ConsentCommand.SHOW_LEGITIMATE_INTEREST)
                        }
                    }
                }
            }
            Unit
        }
    }

}
