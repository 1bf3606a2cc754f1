/*
 * Picks one of two jobs by b: saving a mutable state through the saver held in c, or building a
 * PurposeModel for the fragment passed in, using the factory held in c.
 */
package androidx.lifecycle.viewmodel.compose

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.fragment.app.Fragment
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent.purpose.PurposeModel
import consent.repository.ConsentRepository
import consent.vendorinfo.VendorInfoCombineFunction

/** Two merged lambdas; [b] selects the mutable-state saver (0) or the purpose model factory for a fragment. */
class b_2(@JvmField val c: Any?, @JvmField val b: Int) :
    Function1<Any?, Any?> {
    /**
     * The casts to the generic Saver and MutableState cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (b) {
        0 -> SavedStateHandleSaverKt.c(c as Saver<Any?, Any>, p1 as MutableState<Any?>)
        else -> {
            val factory = c as VendorInfoCombineFunction
            val fragment = p1 as Fragment
            val dependencies = factory.dependencies
            val dataSource = dependencies.dataSource
            // A new repository is built on every call.
            val repository = ConsentRepository(dataSource)
            val resources = dependencies.settings.resources
            // Throws if the fragment has no arguments or lacks KEY_PURPOSE_DATA, so the fragment
            // must be created with it set.
            val parcelable = fragment.requireArguments().getParcelable<Parcelable>("KEY_PURPOSE_DATA")
            val data = parcelable!! as PurposeData
            val navigator = factory.navigator
            PurposeModel(navigator, repository, data, resources)
        }
    }
}
