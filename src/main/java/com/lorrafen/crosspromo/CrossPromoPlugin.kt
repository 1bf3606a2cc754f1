package com.lorrafen.crosspromo

import android.content.Intent
import com.google.gson.JsonParseException
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.HtmlCampaign
import com.lorrafen.crosspromo.ui.DialogCrossPromoActivity
import com.lorrafen.crosspromo.ui.HtmlCrossPromoActivity
import com.unity3d.player.UnityPlayer
import crosspromo.BaseCrossPromoActivity
import crosspromo.CrossPromoConfig
import java.util.logging.Level

/**
 * A class to allow Unity to call methods on the Cross Promo library
 */
object CrossPromoPlugin {

    /**
     * Shows the campaign [campaignId] of the cross-promo config [configJson] in its screen. A config that
     * doesn't parse or an unknown id shows nothing and is logged.
     */
    @JvmStatic
    fun CrossPromoShow(configJson: String, campaignId: String) {
        // Without an activity the request is dropped silently, as MiniGameShow does.
        val activity = UnityPlayer.currentActivity ?: return

        val config = try {
            CrossPromoConfig.fromJson(configJson)
        } catch (e: JsonParseException) {
            CrossPromoLogger.logger.log(Level.WARNING, "Cross-promo config not valid", e)
            return
        }
        val campaign = config?.campaigns?.firstOrNull { it.campaign.id == campaignId }?.campaign
        val screen = when (campaign) {
            is DialogCampaign -> DialogCrossPromoActivity::class.java
            is HtmlCampaign -> HtmlCrossPromoActivity::class.java
            else -> null
        }
        if (screen == null) {
            CrossPromoLogger.logger.warning("No cross-promo campaign $campaignId in the config")
            return
        }
        activity.startActivity(Intent(activity, screen).putExtra(BaseCrossPromoActivity.EXTRA_CAMPAIGN, campaign))
    }
}
