package io.bidmachine

class e_2(
    @JvmField val c: Any?,
    @JvmField val b: Int
) : i20.b_2, op.f_2, s30.f_2 {

    override fun apply(value: Any?): Any? {
        // b picks the cast applied to c. Any value other than 1 takes the else branch.
        return when (b) {
            1 -> (c as com.adsurge.adn.H.e_2).b(value as com.adsurge.adn.H.o_2)
            else -> (c as androidx.compose.foundation.text.input.internal.y2_2).invoke(value) as Map<*, *>
        }
    }

    override fun get(): Any? = AdRequest.f(c as m)
}
