/*
 * Turns one network JSON entry into a NetworkConfig. The network's class name comes from a cached
 * or bundled asset descriptor, that class is built reflectively from the entry's top-level fields,
 * and then one mediation config is added per ad unit, keyed by its ad format. The network, format
 * and ad_units keys are stripped before any map reaches the config. Failures are logged and
 * reported as a null result rather than thrown.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.LogUtils;
import utils.Utils;

public final class NetworkConfigLoader {

    public static final String[] REQUIRED_KEYS = new String[]{"network", "format", "ad_units"};

    @Nullable
    public static NetworkConfig loadNetworkConfig(@Nullable Context context, @NonNull JSONObject networkJson) {
        // A null context returns null without logging.
        if (context == null) {
            return null;
        }

        String networkName = null;
        try {
            networkName = networkJson.getString("network");

            // The entry's top-level fields, minus the service keys, become the network's own
            // settings.
            NetworkConfig networkConfig = createNetworkConfig(
                    context,
                    networkName,
                    Utils.toStringMap(networkJson)
            );
            if (networkConfig == null) {
                return null;
            }
            JSONArray adUnitsArray = networkJson.getJSONArray("ad_units");
            // Each unit needs a format string: an unknown remote format is logged and skipped,
            // while a missing format key or a non-object element throws and discards the whole
            // config.
            for (int i = 0; i < adUnitsArray.length(); i++) {
                JSONObject adUnitJson = adUnitsArray.getJSONObject(i);
                String formatString = adUnitJson.getString("format");
                AdFormat adFormat = AdFormat.byRemoteName(formatString);
                if (adFormat == null) {
                    LogUtils.log(new androidx.media3.extractor.flac.a_2(networkName));
                    continue;
                }
                Map<String, String> adUnitConfigs = Utils.toStringMap(adUnitJson);
                removeServiceFields(adUnitConfigs);
                networkConfig.withMediationConfig(adFormat, adUnitConfigs);
            }
            LogUtils.log(new NetworkConfigLogMessage(networkConfig));
            return networkConfig;
        } catch (Throwable t) {
            // networkName is still null here if the "network" key was missing.
            LogUtils.log(new NetworkLoadFailCloseHandler(networkName));
            LogUtils.logThrowable(t);
        }
        return null;
    }

    @Nullable
    public static NetworkConfig createNetworkConfig(
            @NonNull Context context,
            @NonNull String networkName,
            @Nullable Map<String, String> networkConfigs
    ) {
        // Cached network info first, then the bundled "<network>.bmnetwork" asset
        ConcurrentHashMap cache = NetworkAssetLoader.cache;
        NetworkAssetInfo networkInfo;
        // Cache hits skip asset loading; on a miss the asset result is used but not added to the
        // cache by this method.
        if (cache.containsKey(networkName)) {
            networkInfo = (NetworkAssetInfo) cache.get(networkName);
        } else {
            try {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    networkInfo = NetworkAssetLoader.loadFromAssets(assets, networkName + ".bmnetwork");
                } else {
                    networkInfo = null;
                }
            } catch (Exception e) {
                networkInfo = null;
            }
        }
        if (networkInfo == null) {
            return null;
        }
        try {
            // The descriptor's class needs a public constructor taking one Map; for networkName
            // "x", the asset "x.bmnetwork" names that class.
            Class<?> networkClass = Class.forName(networkInfo.className);
            Constructor<?> constructor = networkClass.getConstructor(Map.class);
            // The service keys are stripped from the caller's map in place before it is passed to
            // the constructor.
            removeServiceFields(networkConfigs);
            return (NetworkConfig) constructor.newInstance(networkConfigs);
        } catch (Throwable t) {
            LogUtils.log(new NetworkLoadFailLogger(networkName));
            LogUtils.logThrowable(t);
        }
        return null;
    }

    /**
     * Changes the given map in place; null is ignored, and any exception, such as from an
     * unmodifiable map, is swallowed.
     */
    private static void removeServiceFields(@Nullable Map<String, String> map) {
        try {
            if (map != null) {
                for (String REQUIRED_KEY : REQUIRED_KEYS) {
                    map.remove(REQUIRED_KEY);
                }
            }
        } catch (Exception ignore) {
        }
    }

}
