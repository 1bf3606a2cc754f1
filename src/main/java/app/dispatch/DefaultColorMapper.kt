/*
 * Maps a nullable color state list to its default color, or to null.
 */
package app.dispatch

import android.content.res.ColorStateList

object DefaultColorMapper : Function1<ColorStateList?, Int?> {

    override fun invoke(stateList: ColorStateList?): Int? {
        return stateList?.defaultColor
    }
}
