package com.renlarix.sdk

import com.renlarix.sdk.video.ClickthroughBehaviour

/** Stand-in for the RenlaRix SDK's settings (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object RenlaRixSettings {
    var clickthroughBehaviour: ClickthroughBehaviour? = null; private set
    var maxCloseButtonDelaySeconds = 0f; private set
    var testMode = false; private set
    @JvmStatic fun setVideoClickthroughBehaviour(value: ClickthroughBehaviour) { clickthroughBehaviour = value }
    @JvmStatic fun setMaxInterstitialCloseButtonDelayInSeconds(value: Float) { maxCloseButtonDelaySeconds = value }
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
}
