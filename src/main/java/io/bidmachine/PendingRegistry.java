/*
 * Process-wide singleton holding string-keyed registry entries, created lazily with double-checked
 * locking on a volatile field. Removal locks the instance's own lock object, so any other access
 * to entries must take the same lock to stay consistent with it.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;

import utils.RegistryEntry;

public final class PendingRegistry {

    public static volatile PendingRegistry instance;
    public final Object lock = new Object();

    @NonNull
    @VisibleForTesting
    public final HashMap<String, RegistryEntry> entries = new HashMap<>();

    @NonNull
    public static PendingRegistry getInstance() {
        if (instance == null) {
            synchronized (PendingRegistry.class) {
                if (instance == null) {
                    instance = new PendingRegistry();
                }
            }
        }
        return instance;
    }

    public final void removeEntry(@NonNull String entryId) {
        synchronized (lock) {
            entries.remove(entryId);
        }
    }

}
