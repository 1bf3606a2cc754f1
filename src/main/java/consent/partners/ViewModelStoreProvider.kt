/*
 * Returns the view model store of the lazily resolved owner, resolving it on the first call.
 */
package consent.partners

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
