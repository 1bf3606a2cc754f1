/*
 * Applies its argument by caseIndex: case 0 returns SnapshotMutableStateImpl.a of subject and
 * argument, and any other index calls f on subject and returns Unit.
 */
package androidx.compose.runtime

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.y_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c

 class StateUpdater(val subject: Any, val caseIndex: Int) : Function1<Any?, Any?> { 

            override fun invoke(p0: Any?): Any? {
 when (caseIndex) {
0 -> { return SnapshotMutableStateImpl.a(subject as SnapshotMutableStateImpl, p0) }
else -> {}
}
val target: y_2 = subject as z_2
target.f(p0 as c)
        

    return Unit
    }

    }
