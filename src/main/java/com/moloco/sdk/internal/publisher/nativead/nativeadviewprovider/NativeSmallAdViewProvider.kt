/*
 * Builds the small native ad template from a required title, icon and CTA plus optional sponsored
 * text and rating, and wraps it in a Compose view. It creates no controller or coroutine scope, so
 * it holds no state between calls and destroy has nothing to release.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeTemplateBaseData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeSmallAdViewProvider : NativeAdViewProvider {
    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (clickType: Int?) -> Unit,
        onVastCompletionStatus: (isCompleted: Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (errorType: Int) -> Unit,
    ): View? {
        // If the title, icon or CTA is missing, the method returns null and no view is built.
        val title = assets.provideTitle(onAssetClick) ?: return null
        val icon = assets.provideIcon(onAssetClick) ?: return null
        val cta = assets.provideCTAText(onAssetClick) ?: return null
        val sponsored = assets.provideSponsored(onAssetClick)
        val rating = assets.provideRating(onAssetClick)
        // Both click handlers are created once, outside the content lambda, so every composition
        // of that lambda reuses the same instances.
        val privacyOnClick = createPrivacyOnClick(privacyButtonRequired, onPrivacyClick)
        val mainLinkOnClick = createContainerOnClick(onAssetClick)

        return NativeAdComposeViewWrapper(
            activity = activity,
            content = {
                NativeSmall(
                    it,
                    NativeTemplateBaseData(
                        title = title,
                        sponsored = sponsored,
                        icon = icon,
                        rating = rating,
                        cta = cta,
                        privacyOnClick = privacyOnClick,
                        mainLinkOnClick = mainLinkOnClick,
                    ),
                )
            },
        )
    }

    /**
     * Nothing is allocated by createNativeAdView here, so there is nothing to release.
     */
    override fun destroy() {
        /* Do nothing */
    }
}
