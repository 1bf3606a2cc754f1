package androidx.webkit

import consent.vendorlist.VendorListPipelineStep
import reactive.Function2

/** Adapter whose [b] is a pipeline step or a start-up callback, per interface. */
class f_2(@JvmField val b: Any?) :
    WebViewCompat.WebViewStartUpCallback,
    Function2<Any?, Any?> {
    /**
     * This cast requires b to be a VendorListPipelineStep.
     */
    override fun apply(parent: Any?): Any? = (b as VendorListPipelineStep).invoke(parent)

    /**
     * This cast instead requires b to be a start-up callback.
     */
    override fun onSuccess(webViewStartUpResult: WebViewStartUpResult) {
        WebViewCompat.c(b as WebViewCompat.WebViewStartUpCallback, webViewStartUpResult)
    }
}
