/*
 * Interface with three methods that each take a Context, an AdMeta and a Scar handler. a takes the
 * interstitial handler and c the rewarded handler. b also takes a BannerView plus a banner height
 * and width.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import ad.contracts.AdMeta;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface f_2 {

    void a(Context context, AdMeta adMeta, ScarInterstitialAdHandler handler);

    void b(Context context, BannerView bannerView, AdMeta adMeta, int bannerHeight, int bannerWidth, ScarBannerAdHandler handler);

    void c(Context context, AdMeta adMeta, ScarRewardedAdHandler handler);
}
