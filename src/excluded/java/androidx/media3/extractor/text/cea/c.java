/*
 * Sorts Cea708CueInfo entries by handing each pair to Cea708CueInfo.a; an argument of any other
 * type throws ClassCastException.
 */
package androidx.media3.extractor.text.cea;

import java.util.Comparator;

public final class c implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Cea708Decoder.Cea708CueInfo.a((Cea708Decoder.Cea708CueInfo) obj, (Cea708Decoder.Cea708CueInfo) obj2);
    }
}
