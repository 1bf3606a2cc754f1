package androidx.compose.runtime

import android.view.View
import consent.adprefs.purposes.PurposesFragment

/**
 * Cases 0 and 1 are handled inline, and any other caseIndex calls Ge.b with p0 as a Boolean.
 */
class ValueDispatcher(val subject: Any, val caseIndex: Int) : Function1<Any?, Any?> {

            override fun invoke(p0: Any?): Any? {
    when (caseIndex) {
        1 -> {
            var fragment = subject as PurposesFragment
            var show = p0 as Boolean
            with(fragment.binding) {
                // GONE removes the bar from layout rather than only hiding it.
                if (show) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            }

        return Unit

        }
        else -> {}
    }
// Cut: kind 0 (Compose's SnapshotMutableDoubleStateImpl.a) and the other kinds (InMobi's Ge.b), members
// that R8 made and no published library has.
throw IllegalArgumentException("kind $caseIndex")
}

    }
