// Stand-in for the mediation SDK's (BidMachine) network asset reader: a "<network>.bmnetwork" asset is a
// JSON object {"name", "classpath"}; what was read is cached by network name.
package io.bidmachine;

import android.content.res.AssetManager;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkAssetLoader {
    public static final ConcurrentHashMap<String, NetworkAssetInfo> cache = new ConcurrentHashMap<>();

    private NetworkAssetLoader() {}

    public static NetworkAssetInfo loadFromAssets(AssetManager assets, String fileName) throws Exception {
        try (InputStream in = assets.open(fileName)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            NetworkAssetInfo info = new NetworkAssetInfo(json.getString("name"), json.getString("classpath"));
            cache.put(info.name, info);
            return info;
        } catch (IOException e) {
            return null;
        }
    }
}
