/*
 * Holds a protobuf merge helper and a Mapper that turns a Track into the result of Mp4Extractor.a.
 */
package androidx.media3.extractor.mp4;

import com.explorestack.protobuf.StringValue;

import mapping.Mapper;

public final class e_2 implements Mapper {
    public static StringValue a(StringValue stringValue, StringValue stringValue2) {
        // Fields from the second value are merged onto a copy of the first, and buildPartial skips
        // the initialization check that build would run.
        return StringValue.newBuilder(stringValue).mergeFrom(stringValue2).buildPartial();
    }

    @Override // mapping.Mapper
    public Object apply(Object obj) {
        return Mp4Extractor.a((Track) obj);
    }
}
