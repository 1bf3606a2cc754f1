/*
 * Each route becomes one action on the consent activity: a fragment swap, a back-stack pop, or an
 * activity start.
 */
package com.lorrafen.consent2.ui.consent

import com.lorrafen.number.puzzle.game.R
import consentflow.ConsentMode
import navigation.Navigator
import navigation.Route

/** Carries the navigator's routes out in the consent activity: one page at a time in its container. */
internal class ConsentActivityNavigator(private val activity: ConsentActivity) : Navigator {
    override fun navigate(route: Route) {
        val fragmentManager = activity.supportFragmentManager
        // A screen replaces the container's content and is pushed on the back stack under its
        // class name, so Back returns to the previous page.
        when (route) {
            is Route.Screen -> fragmentManager.beginTransaction()
                .replace(R.id.eb_consent_fragment_container, route.fragmentClass.java, route.args)
                .addToBackStack(route.fragmentClass.java.name)
                .commit()

            // popBackStack is asynchronous and does nothing on an empty back stack.
            Route.Back -> fragmentManager.popBackStack()
            is Route.StartActivity -> activity.startActivity(route.intent)
            Route.Consent -> ConsentActivity.ConsentLauncher.start(activity, ConsentMode.ALL)
        }
    }
}
