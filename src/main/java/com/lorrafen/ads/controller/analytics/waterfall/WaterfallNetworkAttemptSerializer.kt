/*
 * Serializes a WaterfallAttempt into a flat Gson JsonObject holding network name, placement,
 * delta, a success flag and cpm.
 */
package com.lorrafen.ads.controller.analytics.waterfall

import attempt.WaterfallAttempt
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class WaterfallNetworkAttemptSerializer : JsonSerializer<WaterfallAttempt> {

    override fun serialize(
        data: WaterfallAttempt,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonObject().apply {
            addProperty("networkName", data.networkName)
            addProperty("networkPlacement", data.networkPlacement)
            addProperty("delta", data.delta)
            // A failed attempt gets no "successful" key at all rather than 0, so readers must
            // treat a missing key as failure.
            if (data.successful) {
                addProperty("successful", 1)
            }

            addProperty("cpm", data.cpm)
        }
    }
}
