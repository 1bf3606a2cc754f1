/*
 * Produces one fixed native-ad request JSON: placement count 1, placement type 1, six required
 * assets with ids 1 to 6, and version "1.2". The assets are a title, two images, two data items
 * and a video. The Builder holds no fields, so every NativeRequest serializes the same way.
 * buildWith runs the consumer anyway, and anything it does has no effect on the output.
 */
package com.smaato.sdk.ub.prebid.api.model.request;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.ub.util.Obj2JsonConvertable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeRequest implements Obj2JsonConvertable {
    @NonNull
    public static NativeRequest buildWith(@NonNull Consumer<NativeRequest.Builder> build) {
        final NativeRequest.Builder builder = new NativeRequest.Builder();
        build.accept(builder);
        return builder.build();
    }

    public static class Builder {

        private Builder() {
        }

        @NonNull
        private NativeRequest build() {

            return new NativeRequest();
        }
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        // map1 is the top-level object. map, map3, map6, map8, map10 and map4 are the asset
        // entries that go into the assets array.
        JSONObject map1 = new JSONObject();
        try {
            map1.put("plcmtcnt", 1);
            map1.put("plcmttype", 1);
            JSONArray jsonArray = new JSONArray();
            JSONObject map = new JSONObject();
            map.put("id", 1);//title id 1
            JSONObject map2 = new JSONObject();
            // The title asset caps its length at 90.
            map2.put("len", 90);
            map.put("title", map2);
            map.put("required", 1);

            JSONObject map3 = new JSONObject();
            map3.put("id", 2);
            JSONObject map5 = new JSONObject();//id 2 image
            // Image id 2 asks for a minimum of 627 by 627 with type 3. Image id 3 below asks for
            // 50 by 50 with type 1.
            map5.put("wmin", 627);
            map5.put("type", 3);
            map5.put("hmin", 627);
            map3.put("img", map5);
            map3.put("required", 1);

            JSONObject map6 = new JSONObject();
            map6.put("id", 3);
            JSONObject map7 = new JSONObject();//id 3 icon
            map7.put("wmin", 50);
            map7.put("type", 1);
            map7.put("hmin", 50);
            map6.put("img", map7);
            map6.put("required", 1);

            JSONObject map8 = new JSONObject();
            map8.put("id", 4);
            JSONObject map9 = new JSONObject();//id 4 data
            // Data assets 4 and 5 share a length of 90 and differ only in type, which is 2 for one
            // and 12 for the other.
            map9.put("len", 90);
            map9.put("type", 2);
            map8.put("data", map9);
            map8.put("required", 1);

            JSONObject map10 = new JSONObject();
            map10.put("id", 5);
            JSONObject map11 = new JSONObject();//id 5 data
            map11.put("len", 90);
            map11.put("type", 12);
            map10.put("data", map11);
            map10.put("required", 1);

            JSONObject map4 = new JSONObject();//id 6 video
            map4.put("id", 6);
            JSONObject map12 = new JSONObject();
            // The video fields are put as strings, not numbers, so they serialize quoted, for
            // example "w":"300".
            map12.put("w", "300");
            map12.put("minduration", "0");
            map12.put("maxduration", "2000");
            map12.put("h", "250");
            map4.put("video", map12);
            map4.put("required", 1);

            // The order of these puts sets the order of the assets in the JSON array. map4 is put
            // last, which places id 6 at the end.
            jsonArray.put(map);
            jsonArray.put(map3);
            jsonArray.put(map6);
            jsonArray.put(map8);
            jsonArray.put(map10);
            jsonArray.put(map4);

            map1.put("assets", jsonArray);
            // "ver" is written as the string "1.2". Native writes its version as a string.
            map1.put("ver", "1.2");

        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the partly filled map1 is still
            // returned. The method never throws.
            e.printStackTrace();
        }
        return map1;
    }
}
