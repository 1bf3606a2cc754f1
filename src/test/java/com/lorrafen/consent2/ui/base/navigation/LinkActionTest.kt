package com.lorrafen.consent2.ui.base.navigation

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The link parser: with and without the action scheme, the screen actions, and what it does not know. */
class LinkActionTest {

    @Test
    fun parsesUrlAndScreenActions() {
        // assertSame rather than assertEquals: the parser must hand back the declared instance
        // itself, not an equal copy.
        assertSame(LinkAction.UrlAction.open_terms_url, LinkAction.fromAction("action://open_terms_url"))
        assertSame(LinkAction.UrlAction.open_tcf_url, LinkAction.fromAction("open_tcf_url"))
        assertSame(LinkAction.UrlAction.open_agap_policy, LinkAction.fromAction("action://open_agap_policy"))
        assertSame(LinkAction.ScreenAction.open_leg_int, LinkAction.fromAction("action://open_leg_int"))
        assertSame(LinkAction.ScreenAction.open_option_screen, LinkAction.fromAction("action://open_option_screen"))
    }

    @Test
    fun unknownAndMissingActionsGiveNull() {
        assertNull(LinkAction.fromAction("action://open_unknown"))
        assertNull(LinkAction.fromAction("https://publisher.example/terms.no-nav"))
        assertNull(LinkAction.fromAction(null))
    }
}
