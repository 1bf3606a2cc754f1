/*
 * Builds an immutable native-request model and turns it into a JSON object. buildWith hands a new
 * Builder to the caller's consumer, which sets the Builder's public fields, and then calls
 * build(). build() replaces any unset field with a default, so the final fields are never null.
 * toJson writes "request" and "ver" every time, and writes "api" only when the set has entries.
 */
package com.smaato.sdk.ub.prebid.api.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.ub.util.Obj2JsonConvertable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Native implements Obj2JsonConvertable{

    @NonNull
    public final Set<Integer> api;
    @NonNull
    public final String version;
    @NonNull
    public final String request;

    private Native(@NonNull Set<Integer> api,
                      @NonNull String version,
                      @NonNull String request) {
        this.api = api;
        this.version = version;
        this.request = request;
    }

    @NonNull
    public static Native buildWith(@NonNull Consumer<Builder> build) {
        // The consumer must assign the Builder's fields during accept, because build() reads them
        // straight afterward.
        final Builder builder = new Builder();
        build.accept(builder);
        return builder.build();
    }



    public static class Builder {

        @Nullable
        public Set<Integer> api;
        @Nullable
        public String version;
        @Nullable
        public String request;

        private Builder() {
        }

        @NonNull
        private Native build() {
            // An unset api becomes an empty HashSet, and an unset version or request becomes "". A
            // set the caller provides is kept by reference.
            return new Native(api == null ? new HashSet<>() : api,
                    version == null ? "" : version,
                    request == null ? "" : request);
        }
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        final Map<String, Object> map = new HashMap<>();
        // An empty set leaves the "api" key out, and so does an unset api. The strings are written
        // even when they are empty.
        if(!api.isEmpty()) {
            map.put("api", api);
        }
        map.put("request", request);
        map.put("ver", version);
        return new JSONObject(map);
    }
}
