/*
 * Wraps a static callback on FlowMeasureLazyPolicy as a Function2 that takes an item index and a
 * FlowLineInfo and supplies the policy and subcompose measure scope captured at construction.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;

public final class l1 implements Function2 {
    public final SubcomposeMeasureScope b;
    public final FlowMeasureLazyPolicy c;

    public l1(FlowMeasureLazyPolicy flowMeasureLazyPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.b = subcomposeMeasureScope;
        this.c = flowMeasureLazyPolicy;
    }

    @Override
    public final Object invoke(Object index, Object lineInfo) {
        // The boxed index is unboxed here, so a null argument throws NullPointerException.
        int intValue = (Integer) index;
        FlowLineInfo flowLineInfo = (FlowLineInfo) lineInfo;
        return FlowMeasureLazyPolicy.c(this.b, this.c, intValue, flowLineInfo);
    }
}
