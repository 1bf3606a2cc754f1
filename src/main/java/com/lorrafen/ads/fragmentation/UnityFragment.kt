/*
 * Passes a boolean consent to Unity Ads through a MetaData object. It writes the same value under
 * both a GDPR key and a privacy key, then commits. Testing mode toggles the SDK's debug mode.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import java.util.logging.Level

@Keep
internal class UnityFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.Unity, context) {

    override val boolConsentConsumer: (Boolean, Int) -> Unit = { consent, version ->
        val metaData = MetaData(context)

        metaData.set("gdpr.consent", consent)
        metaData.set("privacy.consent", consent)
        metaData.commit()

        val logger = AdsLog.logger
        if (logger.isLoggable) {
            logger.javaLogger.log(
                Level.FINE,
                "$adNetwork metaData[gdpr.consent] = $consent\n    metaData[privacy.consent] = $consent"
            )
        }
    }

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        UnityAds.setDebugMode(enabled)
    }
}
