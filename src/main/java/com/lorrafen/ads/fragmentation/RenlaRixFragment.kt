package com.lorrafen.ads.fragmentation

import android.content.Context

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.video.ClickthroughBehaviour

import consent2.ConsentInfo

@Keep
internal class RenlaRixFragment (context: Context) :
    BaseAdNetworkFragment(AdNetwork.RENLARIX, context) {
/**
 * RenlaRix settings are applied at construction: clicks go only through the call-to-action, and
 * the interstitial close delay is capped at 5 seconds.
 */
init {
    RenlaRixSettings.setVideoClickthroughBehaviour(ClickthroughBehaviour.CTA_ONLY)
    RenlaRixSettings.setMaxInterstitialCloseButtonDelayInSeconds(5f)
    }
    override val iabConsentConsumer: ((ConsentInfo) -> Unit) = RenlaRixConsentSetter
    override val enableTesting: ((Boolean) -> Unit) = RenlaRixTestModeSetter

    }
