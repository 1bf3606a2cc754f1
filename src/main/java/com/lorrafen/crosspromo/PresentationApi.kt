package com.lorrafen.crosspromo

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorrafen.crosspromo.cache.state.model.CampaignCacheState
import com.lorrafen.crosspromo.model.CacheableCampaign
import com.lorrafen.crosspromo.model.Campaign
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.logging.Level
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What the campaign screens report: each event is counted per campaign (the impression also keeps its time),
 * the impression and click URLs are called, and a click opens the promoted app's store page.
 */
internal class PresentationApi(
    private val context: Context,
    private val httpClient: () -> OkHttpClient
) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun onImpression(campaign: Campaign) {
        increment(campaign, EVENT_IMPRESSION)
        prefs.edit().putLong(campaign.id + KEY_LAST_IMPRESSION, System.currentTimeMillis()).apply()
        track(campaign.impressionUrl)
    }

    /** Completes once the store page is opened; the click URL is called in the background. */
    fun onClick(campaign: Campaign): Completable = Completable.fromAction {
        increment(campaign, EVENT_CLICK)
        track(campaign.clickUrl)
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + campaign.appPackageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun onClose(campaign: Campaign) = increment(campaign, EVENT_CLOSE)

    fun onReward(campaign: Campaign) = increment(campaign, EVENT_REWARD)

    /** How often the event was reported for the campaign. */
    fun count(campaign: Campaign, event: String): Int = prefs.getInt(campaign.id + event, 0)

    /**
     * The campaign's files cached under cacheDir/eb_cross_promo/<id>, with the orientation that the cache
     * names in its "orientation" file (Any without one); null when nothing is cached.
     */
    fun getCacheState(campaign: CacheableCampaign): CampaignCacheState? {
        val directory = File(context.cacheDir, "$CACHE_DIR/${campaign.id}").takeIf { it.isDirectory } ?: return null
        val orientation = File(directory, ORIENTATION_FILE).takeIf { it.isFile }?.readText()?.trim()
        return CampaignCacheState(
            directory,
            CampaignCacheState.Orientation.values().firstOrNull { it.name.equals(orientation, true) }
                ?: CampaignCacheState.Orientation.Any
        )
    }

    private fun increment(campaign: Campaign, event: String) {
        prefs.edit().putInt(campaign.id + event, count(campaign, event) + 1).apply()
    }

    private fun track(url: String) {
        if (url.isBlank()) return
        Completable.fromAction { httpClient().newCall(Request.Builder().url(url).build()).execute().close() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { CrossPromoLogger.logger.log(Level.WARNING, "Tracking $url failed", it) })
    }

    companion object {
        const val EVENT_IMPRESSION = ".impressions"
        const val EVENT_CLICK = ".clicks"
        const val EVENT_CLOSE = ".closes"
        const val EVENT_REWARD = ".rewards"
        private const val KEY_LAST_IMPRESSION = ".last_impression"
        private const val PREFS_NAME = "eb_cross_promo"
        private const val CACHE_DIR = "eb_cross_promo"
        private const val ORIENTATION_FILE = "orientation"
        private const val STORE_URL = "market://details?id="
    }
}
