/*
 * Wraps each provider result as a JSON number; null gives null, and a non-Number result throws
 * ClassCastException.
 */
package deviceinfo

import com.google.gson.JsonPrimitive

class LazyNumberResolver(val provider: () -> Any?) : Resolver {

    override fun resolve(): JsonPrimitive? {

        val resolved  = provider.invoke() ?: return null

        return JsonPrimitive(resolved as Number)
    }
}
