package extensions

import com.google.gson.JsonObject

/** The member under [key] when it is an object, else null. */
fun JsonObject.getObject(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

/** The member under [key] when it is a number, else null. */
fun JsonObject.getNumber(key: String): Number? =
    get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asNumber
