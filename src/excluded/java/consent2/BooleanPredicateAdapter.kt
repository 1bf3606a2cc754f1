package consent2

import androidx.compose.material.p2_2

class BooleanPredicateAdapter(private val predicate: p2_2) : s30.g_2<Any> {
    override fun test(t: Any): Boolean {
        // Throws if the result is null or not a Boolean.
        return predicate.invoke(t) as Boolean
    }
}
