/*
 * Holds two static helpers: one adds a StyleSpan to a text range and one logs a joined message
 * through zzee.
 */
package androidx.media3.extractor.text.cea;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.google.android.gms.internal.ads.zzee;

public final class b_2 {
    public static void a(int i, SpannableStringBuilder spannableStringBuilder, int i2, int i3, int i4) {
        spannableStringBuilder.setSpan(new StyleSpan(i), i2, i3, i4);
    }

    public static void b(String str, String str2, String str3) {
        // The message is str2 followed by str, and String.valueOf turns a null str into "null".
        zzee.zzc(str3, str2.concat(String.valueOf(str)));
    }
}
