/*
 * Campaign shown from a URL, carrying its close-delay settings.
 */
package com.lorrafen.crosspromo.model

internal interface HtmlCampaign : Campaign {

    val campaignUrl: String

    val closeConfig: CampaignCloseConfig

}
