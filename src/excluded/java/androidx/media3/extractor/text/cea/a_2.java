/*
 * Holds static helpers that build a message and log it through zzee or IronLog, and one that
 * underlines a span of styled text.
 */
package androidx.media3.extractor.text.cea;

import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import com.google.android.gms.internal.ads.zzee;
import com.ironsource.mediationsdk.logger.IronLog;

public final class a_2 {
    public static void a(int i, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        // str2 goes in as the first argument and the built text as the second. The text is str
        // followed by the decimal form of i.
        zzee.zzc(str2, sb.toString());
    }

    public static void b(SpannableStringBuilder spannableStringBuilder, int i, int i2, int i3) {
        // Underlines the range from i up to but not including i2, and passes i3 to setSpan as its
        // span flags.
        spannableStringBuilder.setSpan(new UnderlineSpan(), i, i2, i3);
    }

    public static void c(StringBuilder sb, String str, String str2, IronLog ironLog) {
        sb.append(str);
        sb.append(str2);
        ironLog.verbose(sb.toString());
    }
}
