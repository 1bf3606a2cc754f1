/*
 * Returns the ViewModelStore of a lazily obtained owner, so the owner is resolved only when this
 * is first invoked.
 */
package consent.adprefs.purposes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
