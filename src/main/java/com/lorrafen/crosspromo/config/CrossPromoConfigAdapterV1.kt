/*
 * Decodes a JSON tree into a CrossPromoConfig through a private Gson instance that reads each
 * CampaignConfigItem with CampaignAdapter, and turns a null result into a parse error.
 */
package com.lorrafen.crosspromo.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import crosspromo.CampaignConfigItem
import crosspromo.CrossPromoConfig

import java.lang.reflect.Type

internal class CrossPromoConfigAdapterV1 : JsonDeserializer<CrossPromoConfig> {

    /**
     * Built once per adapter, and deserialize ignores the context it is given, so nested campaign
     * items are decoded through this registration.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(CampaignConfigItem::class.java, CampaignAdapter())
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CrossPromoConfig {
        val config = gson.fromJson<CrossPromoConfig>(json, CrossPromoConfig::class.java)
        if (config == null) {
            throw JsonParseException("Config not valid")
        } else {
            return config
        }
    }
}
