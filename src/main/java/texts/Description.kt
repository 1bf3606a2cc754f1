package texts

import androidx.annotation.StringRes

/** The text of a list section, by its string resource. */
data class Description(@StringRes val textId: Int)
