/*
 * Stateless helper implementing three unrelated interfaces: parse reads one JSON object into a
 * RolloutRecord, apply calls toBundle on a TrackGroupArray, and execute calls processFinished on a
 * callback. Only parse holds logic; it walks the object's fields in any order, skips unknown
 * names, and leaves assembly of the record to RolloutRecord.Builder.build().
 */
package androidx.media3.exoplayer.trackselection;

import android.util.JsonReader;

import androidx.media3.exoplayer.source.TrackGroupArray;

import functional.ObjectFunction;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import java.io.IOException;
import java.util.Objects;

import parsing.JsonTransform;

import rollouts.RolloutRecord;
import rollouts.RolloutVariant;

public final class l implements ObjectFunction, Executable, JsonTransform.ObjectParser {
    @Override // parsing.JsonTransform.ObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        // Reused for each rolloutId and variantId read inside the nested rolloutVariant object.
        String nextString;
        RolloutRecord.Builder builder = new RolloutRecord.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Fields may arrive in any order; an unrecognized name has its whole value skipped so
            // the reader stays positioned at the next name.
            switch (nextName) {
                case "templateVersion":
                    builder.templateVersion = jsonReader.nextLong();
                    // Marks templateVersion as present.
                    builder.presentFlags |= 1;
                    break;
                case "rolloutVariant":
                    // The nested object is consumed completely here; str collects rolloutId, str2
                    // collects variantId, and any other key inside it is skipped.
                    jsonReader.beginObject();
                    String str = null;
                    String str2 = null;
                    while (jsonReader.hasNext()) {
                        String nextName2 = jsonReader.nextName();
                        if (!nextName2.equals("variantId")) {
                            if (!nextName2.equals("rolloutId")) {
                                jsonReader.skipValue();
                            } else {
                                nextString = jsonReader.nextString();
                                Objects.requireNonNull(nextString, "Null rolloutId");
                                str = nextString;
                            }
                        } else {
                            nextString = jsonReader.nextString();
                            Objects.requireNonNull(nextString, "Null variantId");
                            str2 = nextString;
                        }
                    }
                    jsonReader.endObject();
                    // Both ids are required, so a variant with only one or neither aborts parsing
                    // instead of producing a partial RolloutVariant. For example,
                    // {"rolloutId":"r"} leaves str2 null, so sb2 holds only " variantId" when the
                    // exception is thrown.
                    if (str != null && str2 != null) {
                        builder.rolloutVariant = new RolloutVariant(str, str2);
                        // This break ends the rolloutVariant case after storing the variant; the
                        // else branch cannot fall through into parameterKey because it always
                        // throws.
                        break;
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        if (str == null) {
                            sb2.append(" rolloutId");
                        }
                        if (str2 == null) {
                            sb2.append(" variantId");
                        }
                        throw new IllegalStateException(androidx.compose.foundation.gestures.h.b("Missing required properties:", sb2));
                    }
                case "parameterKey":
                    // parameterKey and parameterValue are read as plain strings; a repeated key
                    // overwrites the value stored earlier on the builder.
                    String nextString2 = jsonReader.nextString();
                    Objects.requireNonNull(nextString2, "Null parameterKey");
                    builder.parameterKey = nextString2;
                    break;
                case "parameterValue":
                    String nextString3 = jsonReader.nextString();
                    Objects.requireNonNull(nextString3, "Null parameterValue");
                    builder.parameterValue = nextString3;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closes the outer object; any field never seen stays unset on the builder, and build()
        // decides whether that is acceptable.
        jsonReader.endObject();
        return builder.build();
    }

    @Override // functional.ObjectFunction
    public Object apply(Object obj) {
        // The argument must be a TrackGroupArray, otherwise the cast throws; the conversion itself
        // is done entirely by toBundle.
        return ((TrackGroupArray) obj).toBundle();
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((AdProcessCallback) obj).processFinished();
    }
}
