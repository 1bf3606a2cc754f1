package io.bidmachine

class l(
    @JvmField val b: Any?
) : i20.b_2, s30.f_2 {

    /**
     * apply and get cast b to different types, so for a given b only one of them can succeed.
     */
    override fun apply(value: Any): Any? = (b as kk.a_2).invoke(value) as o30.j

    override fun get(): Any? = "destroy - " + (b as m)
}
