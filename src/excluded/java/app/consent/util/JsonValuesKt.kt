package app.consent.util

import com.google.gson.h
import com.google.gson.k
import com.google.gson.n_2

fun k.getStringOrNull(key: String): String? = (o(key) as? n_2)?.j()

fun h.valueType(): JsonPrimitiveType? {
    // Anything not n_2 yields null.
    if (this !is n_2) return null
    val primitive = this.h()
    return when (primitive.b) {
        is Number -> {
            // The kind comes from the text: 3.0 gives DOUBLE, 3 gives INT.
            if (primitive.toString().contains(".")) {
                JsonPrimitiveType.DOUBLE
            } else {
                JsonPrimitiveType.INT
            }
        }
        is String -> JsonPrimitiveType.STRING
        else -> null
    }
}
