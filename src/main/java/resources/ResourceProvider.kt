package resources

import android.content.Context
import androidx.annotation.StringRes

/** Strings for the view models, which hold no context of their own. */
class ResourceProvider(private val context: Context) {
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
