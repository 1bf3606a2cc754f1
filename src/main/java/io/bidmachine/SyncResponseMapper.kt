package io.bidmachine

class SyncResponseMapper(
    @JvmField val c: Any?,
    @JvmField val b: Int
) : io.reactivex.functions.Function<Any, Any?> {

    override fun apply(value: Any): Any? {
        // b picks the cast applied to c. Any value other than 1 takes the else branch.
        return when (b) {
            // Cut: kind 1 is an R8-merged lambda of another SDK (com.adsurge.adn.H.e_2.b), which no registry serves.
            1 -> throw UnsupportedOperationException("kind 1")
            else -> (c as Function1<Any?, Any?>).invoke(value) as Map<*, *>
        }
    }

    // Cut: get() was AdRequest.f(c as m), an R8 bridge of the mediation SDK that no published build has.
}
