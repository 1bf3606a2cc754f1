/*
 * Exposes the fragment from a FragmentProvider as a ViewModelStoreOwner for view-model lookups.
 */
package consent.adprefs.purposes

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
