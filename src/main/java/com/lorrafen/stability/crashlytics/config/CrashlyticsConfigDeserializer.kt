/*
 * Gson turns JSON into a CrashlyticsConfig by reading the nested "crashlytics" object and mapping
 * its numeric analytics_logs_enabled value to a boolean. If the root is not an object or a key is
 * missing, the Builder's default stays in place.
 */
package com.lorrafen.stability.crashlytics.config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import extensions.getNumber
import extensions.getObject
import java.lang.reflect.Type

class CrashlyticsConfigDeserializer : JsonDeserializer<CrashlyticsConfig> {
    companion object {
        private const val KEY_CRASHLYTICS = "crashlytics"
        private const val KEY_ANALYTICS_LOGS_ENABLED = "analytics_logs_enabled"

        /**
         * JvmStatic lets Java callers use parseConfig without an instance of this deserializer.
         */
        @JvmStatic
        fun parseConfig(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): CrashlyticsConfig {
            val builder = CrashlyticsConfig.Builder()

            (json as? JsonObject)?.let {
                it.getObject(KEY_CRASHLYTICS)?.apply {

                    getNumber(KEY_ANALYTICS_LOGS_ENABLED)?.let {
                        // Only a value of 1 sets true; a value of 0 or 2, for example, sets false.
                        builder.analyticsLogsEnabled = it.toInt() == 1
                    }
                }
            }

            // Only analyticsLogsEnabled is carried from the builder into the config.
            return CrashlyticsConfig(builder.analyticsLogsEnabled)
        }
    }

    /**
     * The type and context are passed along, but parseConfig does not use them.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CrashlyticsConfig = parseConfig(json, typeOfT, context)

}
