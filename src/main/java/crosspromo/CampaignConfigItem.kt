package crosspromo

import com.lorrafen.crosspromo.model.Campaign

/** One campaign of the cross-promotion config, with the type it was given there ("dialog", "web", "playable"). */
internal class CampaignConfigItem(
    val type: String,
    val campaign: Campaign
)
