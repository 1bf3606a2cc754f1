package androidx.webkit

import consent.vendorlist.VendorListPipelineStep
import io.reactivex.functions.Function

/**
 * Adapter whose [b] is a pipeline step. (The WebViewStartUpCallback side of the merged class, which
 * called an R8-made WebViewCompat member, is cut; see the README.)
 */
class f_2(@JvmField val b: Any?) : Function<Any, Any> {
    /**
     * This cast requires b to be a VendorListPipelineStep.
     */
    override fun apply(parent: Any): Any = (b as VendorListPipelineStep).invoke(parent)
}
