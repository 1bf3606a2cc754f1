/*
 * Drives CrossPromoPlugin.CrossPromoShow, Unity's entry point, with a config string and a campaign
 * id. It checks which activity is started from UnityPlayer.currentActivity and which campaign
 * travels in the intent. As the tests show, a dialog campaign opens DialogCrossPromoActivity and a
 * playable one opens HtmlCrossPromoActivity. A missing id, an unknown type or unparsable JSON
 * starts nothing and throws nothing.
 */
package com.lorrafen.crosspromo

import android.app.Activity
import android.content.Intent
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.PlayableCampaign
import com.lorrafen.crosspromo.ui.DialogCrossPromoActivity
import com.lorrafen.crosspromo.ui.HtmlCrossPromoActivity
import com.unity3d.player.UnityPlayer
import crosspromo.BaseCrossPromoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrossPromoPluginTest {

    private val config = """{"campaigns": [
        {"type": "dialog", "start": 0, "id": "d1", "interval": 1, "count": 3, "appPackageName": "com.example.app",
         "clickUrl": "", "impressionUrl": "", "isRewarded": false, "closeTimerSeconds": 0,
         "title": "New game", "message": "Try it", "closeButtonText": "Later", "actionButtonText": "Install"},
        {"type": "playable", "start": 0, "id": "p1", "interval": 1, "count": 3, "appPackageName": "com.example.play",
         "clickUrl": "", "impressionUrl": "", "isRewarded": true, "campaignUrl": "http://127.0.0.1/play.html",
         "closeTimerSeconds": 5, "closeConfig": {"isEnabled": true, "videoTimer": 5, "endcardTimer": 10}}]}"""

    private lateinit var game: Activity

    @Before
    fun setUp() {
        game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // CrossPromoShow starts its screen from this activity, so started intents are read from
        // the game's shadow; tearDown clears it so no test sees another's activity.
        UnityPlayer.currentActivity = game
    }

    @After
    fun tearDown() {
        UnityPlayer.currentActivity = null
    }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so each call sees the next
     * one, and null once none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(game).nextStartedActivity

    @Suppress("DEPRECATION")
    private fun Intent.campaign() = getParcelableExtra<Campaign>(BaseCrossPromoActivity.EXTRA_CAMPAIGN)

    @Test
    fun eachCampaignOfTheConfigOpensItsScreen() {
        CrossPromoPlugin.CrossPromoShow(config, "d1")
        val dialog = nextStarted()!!
        assertEquals(DialogCrossPromoActivity::class.java.name, dialog.component!!.className)
        assertEquals("Install", (dialog.campaign() as DialogCampaign).actionButtonText)

        CrossPromoPlugin.CrossPromoShow(config, "p1")
        val html = nextStarted()!!
        assertEquals(HtmlCrossPromoActivity::class.java.name, html.component!!.className)
        assertEquals("http://127.0.0.1/play.html", (html.campaign() as PlayableCampaign).campaignUrl)
    }

    @Test
    fun unknownCampaignOrBrokenConfigStartsNothing() {
        CrossPromoPlugin.CrossPromoShow(config, "missing")
        CrossPromoPlugin.CrossPromoShow("""{"campaigns": [{"type": "banner", "id": "d1"}]}""", "d1")
        CrossPromoPlugin.CrossPromoShow("{not json", "d1")
        // One check covers all three calls: none of them queued an intent, and none threw on the
        // way.
        assertNull(nextStarted())
    }
}
