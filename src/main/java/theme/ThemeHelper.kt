package theme

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.view.WindowInsetsControllerCompat

/** Reads the consent theme's attributes. */
object ThemeHelper {
    fun resolveBoolean(context: Context, @AttrRes attr: Int, default: Boolean): Boolean {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            value.data != 0
        } else {
            default
        }
    }
}

/** Matches the status bar to the consent panel: light icons on a dark theme, the theme's own when null. */
object ConsentThemeHelper {
    fun setTheme(activity: Activity, darkTheme: Boolean?) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            darkTheme?.not() ?: ThemeHelper.resolveBoolean(activity, android.R.attr.windowLightStatusBar, false)
    }
}
