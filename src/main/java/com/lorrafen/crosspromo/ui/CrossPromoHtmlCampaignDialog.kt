/*
 * Shows an HTML campaign by loading its campaign URL into the web view that BaseRewardedWebDialog
 * supplies.
 */
package com.lorrafen.crosspromo.ui

import android.os.Bundle
import android.view.View
import com.lorrafen.crosspromo.model.HtmlCampaign

/**
 * Campaign dialog for html
 */
internal class CrossPromoHtmlCampaignDialog : BaseRewardedWebDialog<HtmlCampaign>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When webView is null, the safe call skips loading.
        webView?.loadUrl(campaign.campaignUrl)
    }

}
