// Stand-in for the mediation SDK (BidMachine) as the host of its GAM dynamic-waterfall network: the SDK
// starts the network with the server's Waterfall.Context, binds its own ad units to inventory ads, and
// creates the network adapters (ad.inventory.InterstitialAdapter, RewardedAdapter, AdManagerBidAdapter)
// and calls them as the SDK does. GAMAdapter.a_2 is the network's start parameters (inventory id, name).
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ad.inventory.AdLoader;
import ad.inventory.AdManagerBidAdapter;
import ad.inventory.BaseAdAdapter;
import ad.inventory.DynamicWaterfall;
import ad.inventory.InterstitialAdapter;
import ad.inventory.RewardedAdapter;
import ad.inventory.ShowAdTask;
import ad.inventory.ShowableInternalAd;
import adapter.AdCallback;
import adapter.AdRequestParams;
import adapter.MediationParams;
import core.AdError;
import io.bidmachine.AdsFormat;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.Waterfall;
import mediation.AdExtras;
import mediation.FullscreenEventListener;

import java.util.UUID;

public final class GAMAdapter {

    /** The network's start parameters: a = the inventory id that waterfalls share, name = the network name. */
    public static final class a_2 {
        public final String a;
        public final String name;

        public a_2(String a, String name) {
            this.a = a;
            this.name = name;
        }
    }

    public final DynamicWaterfall waterfall;

    public GAMAdapter(Context context, a_2 extra, Waterfall.Context waterfallContext) {
        GamNetwork network = new GamNetwork();
        network.initialize(context);
        this.waterfall = new DynamicWaterfall(context, extra, waterfallContext, network);
    }

    /** Asks the network to fill its inventory for the format. */
    public boolean prefetch(AdsFormat format) {
        return waterfall.requestAd(format, true);
    }

    /**
     * Loads an ad of the format for a new SDK ad unit: binds the unit to the dearest free inventory ad
     * and hands it to a new network adapter. Returns the adapter (BaseAdAdapter or AdManagerBidAdapter).
     */
    public Object load(AdsFormat format, ContextProvider contextProvider, AdCallback callback) throws Throwable {
        NetworkAdUnit unit = new NetworkAdUnit(UUID.randomUUID().toString());
        waterfall.waterfallHolder.reserve(unit, format);
        if (format == AdsFormat.Banner) {
            AdManagerBidAdapter banner = new AdManagerBidAdapter(waterfall);
            banner.load(contextProvider, callback, new AdRequestParams(), new MediationParams(), unit);
            return banner;
        }
        BaseAdAdapter adapter = format == AdsFormat.Rewarded
                ? new RewardedAdapter(waterfall) : new InterstitialAdapter(waterfall);
        adapter.load(contextProvider, callback, new FullscreenEventListener() { }, new AdExtras(), unit);
        return adapter;
    }

    /** Shows a loaded full-screen ad on the main thread; the ad leaves the inventory. */
    public void show(BaseAdAdapter adapter, Activity activity) {
        ShowableInternalAd ad = (ShowableInternalAd) adapter.internalAd;
        AdLoader loader = adapter.getLoader();
        if (ad == null || loader == null) {
            if (loader != null) {
                loader.reportShowFailed(AdError.create("No loaded ad"));
            }
            return;
        }
        waterfall.waterfallHolder.remove(ad);
        new Handler(Looper.getMainLooper()).post(new ShowAdTask(ad, activity, loader));
    }
}
