/*
 * Comparator that casts both arguments to InstrumentData and returns the result of
 * CrashHandler.Companion.b for them, in the same order.
 */
package instrumentation;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((CrashHandler.Companion)null).b((InstrumentData)o1, (InstrumentData)o2);
    }
}
