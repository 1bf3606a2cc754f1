package consentsdk

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import navigation.Navigator
import navigation.Route
import navigation.Router

/** Hands routes to the consent activity's navigator, or keeps them until one is attached. */
class NavigatorProxy : Router {
    @Volatile
    var navigator: Navigator? = null

    val pendingCommands: Queue<Route> = ConcurrentLinkedQueue()

    override fun navigate(route: Route) {
        val target = navigator
        if (target != null) target.navigate(route) else pendingCommands.add(route)
    }
}
