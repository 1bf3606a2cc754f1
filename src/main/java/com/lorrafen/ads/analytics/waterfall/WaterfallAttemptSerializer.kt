/*
 * Converts a WaterfallAttempt into a flat Gson JSON object, copying five of its fields under
 * snake_case keys and adding a success marker.
 */
package com.lorrafen.ads.analytics.waterfall

import com.lorrafen.waterfall.WaterfallAttempt
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class WaterfallAttemptSerializer : JsonSerializer<WaterfallAttempt> {

    override fun serialize(
        data: WaterfallAttempt,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val result = JsonObject()
        result.addProperty("adgroup_name", data.adgroupName)
        result.addProperty("adunit_name", data.adunitName)
        result.addProperty("cpm", data.cpm)
        result.addProperty("start", data.start)
        result.addProperty("delta", data.delta)

        // The "successful" key is written as 1 only on success and is left out otherwise, so
        // readers must treat a missing key as failure.
        if (data.successful) {
            result.addProperty("successful", 1)
        }

        return result
    }
}
