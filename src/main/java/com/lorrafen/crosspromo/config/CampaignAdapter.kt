/*
 * Turns one campaign object into a CampaignConfigItem: the type string chooses the concrete class,
 * Gson's context fills it, and the type string is kept beside the result. An unknown type stops
 * the whole parse with JsonParseException.
 */
package com.lorrafen.crosspromo.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.PlayableCampaign
import com.lorrafen.crosspromo.model.WebCampaign
import crosspromo.CampaignConfigItem
import java.lang.reflect.Type

/**
 * Reads one campaign of the config: its "type" picks the campaign class, whose fields are read by name, e.g.
 *
 * { "type": "dialog", "id": "c1", "appPackageName": "com.example", "title": "...", ... }
 */
internal class CampaignAdapter : JsonDeserializer<CampaignConfigItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CampaignConfigItem {
        // A missing type key gives null, which falls to the error branch; the match is
        // case-sensitive, so Dialog is rejected.
        val type = json.asJsonObject.get(KEY_TYPE)?.asString
        val campaignClass = when (type) {
            TYPE_DIALOG -> DialogCampaign::class.java
            TYPE_WEB -> WebCampaign::class.java
            TYPE_PLAYABLE -> PlayableCampaign::class.java
            else -> throw JsonParseException("Unknown campaign type: $type")
        }
        // The concrete class is passed so Gson fills that class's fields rather than trying the
        // Campaign interface, which it cannot instantiate.
        return CampaignConfigItem(type, context.deserialize<Campaign>(json, campaignClass))
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val TYPE_DIALOG = "dialog"
        const val TYPE_WEB = "web"
        const val TYPE_PLAYABLE = "playable"
    }
}
