/*
 * Casts the argument to Long and returns MouseWheelScrollingLogic$busyReceive$2$job$1.h of it.
 */
package androidx.compose.foundation.gestures;

public final class u1_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.h((Long) value);
    }
}
