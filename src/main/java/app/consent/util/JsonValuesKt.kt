/*
 * Gson helpers that read a string field from a JSON object and classify a JSON primitive as an
 * integer, decimal or string.
 */
package app.consent.util

import com.google.gson.JsonElement as h
import com.google.gson.JsonObject as k
import com.google.gson.JsonPrimitive as n_2

/** The kind of a JSON primitive value. */
enum class JsonPrimitiveType { INT, DOUBLE, STRING }

/**
 * Returns null when the key is missing or its value is not a primitive; a numeric value comes back
 * as its text.
 */
fun k.getStringOrNull(key: String): String? = (get(key) as? n_2)?.asString

fun h.valueType(): JsonPrimitiveType? {
    if (this !is n_2) return null
    val primitive = this.asJsonPrimitive
    return when {
        primitive.isNumber -> {
            // The type comes from the number's text: 3 gives INT and 1.5 gives DOUBLE. A boolean
            // primitive is neither a number nor a string, so it returns null.
            if (primitive.toString().contains(".")) {
                JsonPrimitiveType.DOUBLE
            } else {
                JsonPrimitiveType.INT
            }
        }
        primitive.isString -> JsonPrimitiveType.STRING
        else -> null
    }
}
