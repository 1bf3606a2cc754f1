/*
 * Returns the one PartnersFragment it was built with, as a plain Fragment, on every call.
 */
package consent.partners

import androidx.fragment.app.Fragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment

internal class FragmentProvider(private val fragment: PartnersFragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
