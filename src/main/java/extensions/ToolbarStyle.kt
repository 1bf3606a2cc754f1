package extensions

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lorrafen.number.puzzle.game.R

/** The consent toolbar's look: its title in the consent text colour. */
fun Toolbar.applyStyle() {
    setTitleTextColor(ContextCompat.getColor(context, R.color.eb_consent_text))
}
