package app.mirevel

import java.util.concurrent.CopyOnWriteArraySet

/** The template's state groups that are active now. */
class StateGroups {
    val active: MutableSet<String> = CopyOnWriteArraySet()

    fun activate(name: String) {
        active.add(name)
    }
}
