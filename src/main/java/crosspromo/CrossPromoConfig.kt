package crosspromo

import com.google.gson.GsonBuilder
import com.lorrafen.crosspromo.config.CrossPromoConfigAdapterV1

/**
 * The cross-promotion config: its campaigns, in the order the config lists them.
 */
internal class CrossPromoConfig(
    val campaigns: List<CampaignConfigItem> = emptyList()
) {
    companion object {
        private val gson = GsonBuilder()
            .registerTypeAdapter(CrossPromoConfig::class.java, CrossPromoConfigAdapterV1())
            .create()

        /** Reads the config from its JSON; a JSON null gives null, a malformed config throws JsonParseException. */
        fun fromJson(json: String): CrossPromoConfig? = gson.fromJson(json, CrossPromoConfig::class.java)
    }
}
