/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The media URLs whose files the player has cached. */
public final class DiskCacheUtil {
    private static final Set<String> cached = ConcurrentHashMap.newKeySet();

    private DiskCacheUtil() {}

    public static void addFileCache(String url) {
        cached.add(url);
    }

    public static boolean containsFileCache(String url) {
        return cached.contains(url);
    }

    public static void clear() {
        cached.clear();
    }
}
