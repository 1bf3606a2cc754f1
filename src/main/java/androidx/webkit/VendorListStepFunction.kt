package androidx.webkit

import consent.vendorlist.VendorListPipelineStep
import io.reactivex.functions.Function

/**
 * Adapter whose [step] is a pipeline step. (The WebViewStartUpCallback side of the merged class, which
 * called an R8-made WebViewCompat member, is cut; see the README.)
 */
class VendorListStepFunction(@JvmField val step: Any?) : Function<Any, Any> {
    /**
     * This cast requires step to be a VendorListPipelineStep.
     */
    override fun apply(parent: Any): Any = (step as VendorListPipelineStep).invoke(parent)
}
