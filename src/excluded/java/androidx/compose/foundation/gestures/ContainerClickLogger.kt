/*
 * Kind 0 forwards the captured State and a Float to ScrollableStateKt.a. Other kinds report a
 * container click of the given type. The report reads the current holder from the protector's
 * input. If that holder has a current ad, the click is logged and a ContainerClicked event
 * carrying the type and that ad is published on the protector's output.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import clickevent.ClickEvent
import clickevent.ContainerClick
import clickprotection.ContainerClickProtector
import clickprotection.ContainerHolder
import clickprotectionlog.ClickProtectionLog
import java.util.logging.Level

class ContainerClickLogger(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> ScrollableStateKt.a(captured as State<*>, input as Float)
        else -> {
            val type = input as ContainerClick.Type
            with(captured as ContainerClickProtector) {
                (this.input.get() as ContainerHolder?)?.currentAd()?.let {
                    val log = ClickProtectionLog.logger
                    if (log.isEnabled) {
                        log.logger.log(Level.FINE, "[CC_PROTECT] Container click($type)")
                    }
                    output.publish(ClickEvent.ContainerClicked(type, it))
                }
            }
            Unit
        }
    }
}
