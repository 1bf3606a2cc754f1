/*
 * Maps its argument by caseIndex: case 0 hands subject and argument to ComposerImpl.e, and any
 * other index builds a ConsentScreenContext for the given Fragment from the ConsentFlowFactory's
 * component.
 */
package androidx.compose.runtime

import app.consent.analytics.GdprEventTrackerImpl
import androidx.fragment.app.Fragment
import consentflow.ConsentFlowFactory
import router.ConsentRouter
import screen.ConsentScreenContext

class FragmentBinder(val subject: Any, val caseIndex: Int) : Function1<Any?, Any?> {
override fun invoke(p0: Any?): Any? {
when (caseIndex) {
0 -> {
    return ComposerImpl.e(subject, p0)
}
else -> {}
}

        var tmp0 = subject
        // These casts throw ClassCastException when subject or argument has another type.
        var c2 = tmp0 as ConsentFlowFactory
        var fragment = p0 as Fragment

       return ConsentScreenContext(fragment, 
                ConsentRouter(c2.component.consentFlowAlias),
                c2.component.manager.stateFlow,
                GdprEventTrackerImpl(c2.component.getConsentRepository(), c2.analytics), c2.component.manager.scope)
    }

    }
