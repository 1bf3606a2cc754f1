package androidx.compose.foundation

import h60.q0_2
import kotlinx.serialization.json.JsonElement
import okhttp3.Response
import parsing.ResponseParser

class ScrollOffsetResponseFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    constructor(parser: ResponseParser) : this(2)

    /**
     * Kinds 0 and 1 are fixed; every other kind, including 2 from the parser constructor, parses
     * the Response and closes it.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> ScrollState.d((input as Int))
        1 -> {
            val (key, value) = input as Map.Entry<String, JsonElement>
            buildString {
                q0_2.a(key, this)
                append(':')
                append(value)
            }
        }
        else -> (input as Response).use { ResponseParser.parse(it) }
    }
}
