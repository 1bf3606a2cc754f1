/*
 * Spacer row whose only value is a fixed dimension resource; equality and hash compare just that
 * id, so every two GapData instances are equal and hash alike.
 */
package consent.partners

import adapter.AdapterItem
import androidx.annotation.DimenRes
import com.lorrafen.number.puzzle.game.R

/**
 * Spacer item of the partners list.
 */
internal class GapData : AdapterItem(8) {

    @DimenRes
    val heightResId: Int = R.dimen.eb_consent_dp_24

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapData) return false
        if (heightResId != other.heightResId) return false
        return true
    }

    override fun hashCode(): Int {
        return heightResId
    }

    override fun toString(): String {
        return "GapData(" +
                "height=$heightResId" +
                ")"
    }
}
