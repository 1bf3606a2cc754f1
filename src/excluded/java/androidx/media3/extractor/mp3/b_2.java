/*
 * Gathers three helpers with no shared state: one that feeds five ints to IntValues, one that
 * finishes and logs a message, and an Id3Decoder frame predicate that hands its decision to
 * Mp3Extractor.b.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.ironsource.mediationsdk.logger.IronLog;

import values.IntValues;

public final class b_2 implements Id3Decoder.FramePredicate {
    /**
     * The five values go to IntValues.consume one at a time, in argument order.
     */
    public static void a(int i, int i2, int i3, int i4, int i5) {
        IntValues.consume(i);
        IntValues.consume(i2);
        IntValues.consume(i3);
        IntValues.consume(i4);
        IntValues.consume(i5);
    }

    public static void b(StringBuilder sb, String str, IronLog ironLog) {
        sb.append(str);
        // The whole builder is logged, so any text added before this call is part of the verbose
        // message.
        ironLog.verbose(sb.toString());
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.b(i, i2, i3, i4, i5);
    }
}
