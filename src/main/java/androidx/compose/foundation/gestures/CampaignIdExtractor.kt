package androidx.compose.foundation.gestures

import com.lorrafen.crosspromo.model.Campaign

class CampaignIdExtractor(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Any kind except 0 casts input to Campaign and returns its id.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> throw IllegalArgumentException("kind $kind") // cut: a merged Compose lambda (see README)
        else -> (input as Campaign).id
    }
}
