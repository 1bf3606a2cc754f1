/*
 * Contract for a pluggable ad adapter. It exposes a priority and its own adapter version, plus a
 * second version that may be null and whose lookup may throw. It also has a support check and an
 * initialization step for a Context, and loadAd, which turns a waterfall ad unit into an
 * InternalAd or returns null.
 */
package app.bidmachine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import ad.inventory.AdIdentity;
import ad.inventory.GamDynamicWaterfallLoader;
import ad.inventory.InternalAd;
import ad.inventory.TaskScheduler;

import versioning.Version;

public interface Adapter {

    int getPriority();

    @NonNull
    Version getAdapterVersion();

    @Nullable
    Version getVersion() throws Throwable;

    boolean isSupported(@NonNull Context context);

    void initialize(@NonNull Context context) throws Throwable;

    @Nullable
    InternalAd loadAd(
            @NonNull AdIdentity adIdentity,
            @NonNull TaskScheduler taskScheduler,
            @NonNull AdsFormat format,
            @NonNull Waterfall.Configuration.AdUnit adUnit,
            @NonNull GamDynamicWaterfallLoader.WaterfallCallback waterfallCallback);
}
