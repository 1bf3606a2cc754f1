/*
 * Produces one JSON primitive on demand, or null when there is none.
 */
package deviceinfo

import com.google.gson.JsonPrimitive

 interface Resolver {
    fun resolve(): JsonPrimitive?
}
