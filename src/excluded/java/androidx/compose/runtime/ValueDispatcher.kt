package androidx.compose.runtime

import android.view.View
import com.inmobi.media.Ge
import purposes.PurposesFragment

/**
 * Cases 0 and 1 are handled inline, and any other caseIndex calls Ge.b with p0 as a Boolean.
 */
class ValueDispatcher(val subject: Any, val caseIndex: Int) : Function1<Any?, Any?> {

            override fun invoke(p0: Any?): Any? {
    when (caseIndex) {
        0 -> {
            return SnapshotMutableDoubleStateImpl.a(subject as SnapshotMutableDoubleStateImpl, p0 as Double)
        }
        1 -> {
            var c1 = subject as PurposesFragment
            var show = p0 as Boolean
            with(c1.binding) {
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
return Ge.b(subject as Ge, p0 as Boolean)
}

    }
