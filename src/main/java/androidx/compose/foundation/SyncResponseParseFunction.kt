package androidx.compose.foundation

import okhttp3.Response
import androidx.compose.foundation.text.input.internal.ConsentResponseParser as ResponseParser

class SyncResponseParseFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    constructor(parser: ResponseParser) : this(2)

    /**
     * Kinds 0 and 1 are fixed; every other kind, including 2 from the parser constructor, parses
     * the Response and closes it. (Kinds 0 and 1, a Compose lambda and a kotlinx-serialization one
     * that called R8-made members, are cut; see the README.)
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0, 1 -> throw IllegalArgumentException("kind $kind") // cut: merged library lambdas (see README)
        else -> (input as Response).use { ResponseParser.parse(it) }
    }
}
