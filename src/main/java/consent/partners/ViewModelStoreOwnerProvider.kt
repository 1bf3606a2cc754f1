/*
 * Hands out the fragment from a FragmentProvider as the ViewModelStoreOwner on each call.
 */
package consent.partners

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider()
}
