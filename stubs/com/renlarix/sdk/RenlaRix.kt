package com.renlarix.sdk

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.renlarix.sdk.video.ClickthroughBehaviour

/** Stand-in for the RenlaRix SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object RenlaRix {
    var privacyPreferences: RenlaRixPrivacyPreferences? = null; private set
    @JvmStatic fun setPrivacyPreferences(value: RenlaRixPrivacyPreferences) { privacyPreferences = value }
}

object RenlaRixSettings {
    var clickthroughBehaviour: ClickthroughBehaviour? = null; private set
    var maxCloseButtonDelaySeconds = 0f; private set
    var testMode = false; private set
    @JvmStatic fun setVideoClickthroughBehaviour(value: ClickthroughBehaviour) { clickthroughBehaviour = value }
    @JvmStatic fun setMaxInterstitialCloseButtonDelayInSeconds(value: Float) { maxCloseButtonDelaySeconds = value }
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
}
