package a1

import com.google.gson.JsonObject

object JsonHelper {
    /** The member [key] of [json] when it is a JSON object, else null. */
    @JvmStatic
    fun getJsonObjectOrNull(key: String, json: JsonObject): JsonObject? =
        json.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
}
