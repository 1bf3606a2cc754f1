package navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** A navigation command of the consent screens. */
sealed class Route {
    class Screen(val fragmentClass: KClass<out Fragment>, val args: Bundle?) : Route()

    object Back : Route()

    class StartActivity(val intent: Intent) : Route()

    object Consent : Route()
}

/** Takes the navigator's routes (the proxy in front of the activity). */
interface Router {
    fun navigate(route: Route)
}

/** Carries routes out in a consent activity. */
interface Navigator {
    fun navigate(route: Route)
}

enum class PrivacySettingsOpenMode(val value: Int) { DEFAULT(0), NEW_LINK(1) }

enum class AdPreferencesOpenMode(val value: Int) { DEFAULT(0) }
