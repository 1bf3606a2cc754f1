/*
 * Declares a destroyable privacy icon whose prepared resource is observed through a state flow,
 * with click and display callbacks.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Destroyable
import kotlinx.coroutines.flow.StateFlow

/**
 * Internal interface representing the VAST privacy icon.
 */
internal interface VastPrivacyIcon : Destroyable {
    val vastPrivacyIcon: StateFlow<PreparedVastResource?>

    fun onVastPrivacyIconClick()

    fun onVastPrivacyIconDisplayed()
}
