package g10

import app.mirevel.StateGroups

/** Lets a task run only while each of its conditions names an active state group. */
class EventTypeFilter(private val groups: StateGroups) {
    fun interface Matcher {
        fun matches(conditions: List<String>): Boolean
    }

    val matcher = Matcher { conditions -> groups.active.containsAll(conditions) }
}
