/*
 * Selector-dispatched Function1: 0 passes an IntSize to a, 1 passes a semantics receiver to
 * ExposedDropdownMenuDefaults.a, 2 installs hooks on a NetworkClient, and any other selector does
 * nothing and returns Unit.
 */
package androidx.compose.animation.core

import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import client.NetworkClient
import plugin.ClientResponseHook
import plugin.PluginDefaults
import plugin.RequestHook
import plugin.ResponseHook
import request.RequestPhases
import response.ResponsePhases

/** Function whose body is chosen by [selector]. */
class g1_2(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> a(any as IntSize)
        1 -> ExposedDropdownMenuDefaults.a(any as SemanticsPropertyReceiver)
        2 -> {
            any as NetworkClient
            val shared = PluginDefaults.shared
            any.requestPipeline.addInterceptor(RequestPhases.hookPhase, RequestHook(3, null))
            // ClientResponseHook receives the client itself, while RequestHook and ResponseHook
            // get 3 and null; both response hooks are registered on the same hookPhase,
            // ClientResponseHook first.
            any.responsePipeline.addInterceptor(ResponsePhases.hookPhase, ClientResponseHook(any, null))
            any.responsePipeline.addInterceptor(ResponsePhases.hookPhase, ResponseHook(3, null))
            Unit
        }
        else -> Unit
    }
}
