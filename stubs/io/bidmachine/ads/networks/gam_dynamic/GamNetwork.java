// Stand-in for the GAM (Google Ad Manager) ad network as the mediation SDK plugs it into the dynamic
// waterfall (app.bidmachine.adapter.Adapter). It creates one InternalAd per ad unit; the ad service is
// not rebuilt: an ad unit fills unless its server params hold "no_fill": true, and an ad shows nothing.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.protobuf.Value;

import ad.inventory.AdIdentity;
import ad.inventory.AdLoader;
import ad.inventory.AdManagerInternalAd;
import ad.inventory.AdSettings;
import ad.inventory.GamDynamicWaterfallLoader;
import ad.inventory.InternalAd;
import ad.inventory.ShowableInternalAdBase;
import ad.inventory.ShowableInternalAdVariant;
import ad.inventory.TaskScheduler;
import ad.inventory.WaterfallEstimate;
import app.bidmachine.adapter.BaseAdapter;
import common.LoadError;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import versioning.Version;

public final class GamNetwork extends BaseAdapter {
    private Context context;

    public GamNetwork() {
        super(0, new Version("1.0"));
    }

    @Override
    public Version getVersion() {
        return getAdapterVersion();
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public InternalAd loadAd(AdIdentity identity, TaskScheduler scheduler, AdsFormat format,
                             Waterfall.Configuration.AdUnit adUnit, GamDynamicWaterfallLoader.WaterfallCallback callback) {
        switch (format) {
            case Banner:
                return new BannerAd(identity, scheduler, adUnit, callback);
            case Rewarded:
                return new RewardedAd(identity, scheduler, adUnit, callback);
            default:
                return new InterstitialAd(identity, scheduler, adUnit, callback);
        }
    }

    /** The stand-in ad service's answer for an ad unit. */
    static void serve(InternalAd ad, GamDynamicWaterfallLoader.WaterfallCallback callback) {
        ad.state = InternalAd.State.Loading;
        Value noFill = ad.adUnit.getServerParams().getFieldsMap().get("no_fill");
        // The real GAM network gets its answer from Google's ad service. This stub makes no
        // request: the answer comes only from the ad unit's server params, and it is given at
        // once, on the calling thread. Every unit without "no_fill" set to true loads.
        if (noFill != null && noFill.getBoolValue()) {
            ad.state = InternalAd.State.LoadFailed;
            callback.onAdUnitFailed(ad, new LoadError(3, "No fill"));
            return;
        }
        ad.extras.put("ad_unit_id", ad.adUnit.getAdUnitId());
        ad.requestInfo.put("ad_unit_id", ad.adUnit.getAdUnitId());
        ad.state = InternalAd.State.Loaded;
        callback.onAdUnitLoaded(ad, ad.waterfallAd);
    }

    static void present(InternalAd ad, AdLoader loader) {
        // A real GAM full-screen ad would show its creative over the given activity. This stub
        // ignores the activity, only marks the ad shown and reports it to the loader.
        ad.state = InternalAd.State.Shown;
        loader.onAdShown();
    }

    final class BannerAd extends AdManagerInternalAd {
        private final GamDynamicWaterfallLoader.WaterfallCallback callback;
        private AdManagerAdView view;

        BannerAd(AdIdentity identity, TaskScheduler scheduler, Waterfall.Configuration.AdUnit adUnit,
                 GamDynamicWaterfallLoader.WaterfallCallback callback) {
            super(identity, scheduler, AdsFormat.Banner, adUnit, new AdSettings());
            this.callback = callback;
        }

        @Override
        public void load() {
            serve(this, callback);
        }

        /** The view is made on the caller's (main) thread. */
        @Override
        public AdManagerAdView getAdView() {
            if (view == null && context != null) {
                view = new AdManagerAdView(context);
                view.setAdUnitId(adUnit.getAdUnitId());
            }
            return view;
        }

        @Override
        public void destroy(boolean displayed) {
            super.destroy(displayed);
            if (view != null) {
                view.destroy();
            }
        }
    }

    static final class InterstitialAd extends ShowableInternalAdBase {
        private final GamDynamicWaterfallLoader.WaterfallCallback callback;

        InterstitialAd(AdIdentity identity, TaskScheduler scheduler, Waterfall.Configuration.AdUnit adUnit,
                       GamDynamicWaterfallLoader.WaterfallCallback callback) {
            super(identity, scheduler, AdsFormat.Interstitial, adUnit, new AdSettings());
            this.callback = callback;
        }

        @Override
        public void load() {
            serve(this, callback);
        }

        @Override
        public void show(Activity activity, AdLoader loader) {
            present(this, loader);
        }
    }

    static final class RewardedAd extends ShowableInternalAdVariant {
        private final GamDynamicWaterfallLoader.WaterfallCallback callback;

        RewardedAd(AdIdentity identity, TaskScheduler scheduler, Waterfall.Configuration.AdUnit adUnit,
                   GamDynamicWaterfallLoader.WaterfallCallback callback) {
            super(identity, scheduler, AdsFormat.Rewarded, adUnit, new AdSettings());
            this.callback = callback;
        }

        @Override
        public void load() {
            serve(this, callback);
        }

        @Override
        public void show(Activity activity, AdLoader loader) {
            present(this, loader);
        }
    }
}
