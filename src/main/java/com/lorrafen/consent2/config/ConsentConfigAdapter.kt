/*
 * Gson deserializer that reads the optional "consent" object of a JSON config and builds a
 * ConsentConfig from its e_privacy_frequency integer, using 30 when the object or field is
 * missing.
 */
package com.lorrafen.consent2.config

import a1.JsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import eg.ConsentConfig
import java.lang.reflect.Type

/**
 * e.g.
 *
 * "consent": {
 *   "e_privacy_frequency": int
 * }
 */
class ConsentConfigAdapter : JsonDeserializer<ConsentConfig> {

    companion object {
        private const val KEY = "consent"

        private const val KEY_E_PRIVACY_FREQUENCY = "e_privacy_frequency"

        private const val DEFAULT_E_PRIVACY_FREQUENCY = 30
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ConsentConfig {
        // The root must be a JSON object, since Gson's asJsonObject throws otherwise; a null
        // result here makes the frequency take the default.
        val consent = JsonHelper.getJsonObjectOrNull(KEY, json.asJsonObject)
        // Values below 1 fall back to the default
        val ePrivacyFrequencyDays =
            consent?.get(KEY_E_PRIVACY_FREQUENCY)?.asInt?.takeIf { it >= 1 } ?: DEFAULT_E_PRIVACY_FREQUENCY

        return ConsentConfig(ePrivacyFrequencyDays)
    }
}
