/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

/** A network's rewarded-video adapter, as the mediation SDK loads it: T is the network's base adapter. */
public abstract class BaseRewardedVideo<T> {
    private final NetworkSettings networkSettings;

    public BaseRewardedVideo(NetworkSettings networkSettings) { this.networkSettings = networkSettings; }

    public NetworkSettings getNetworkSettings() { return networkSettings; }

    public abstract void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract void showAd(AdData adData, RewardedVideoAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);
}
