/*
 * Runnable that carries two untyped values and a kind code, and on run casts them to the types
 * that kind expects before calling on. Kind 0 hands an AdjustThirdPartySharing and an
 * ActivityHandler to ActivityHandler.U. Kind 1 finishes an interstitial load by building a price
 * estimate and reporting it to the load listener. Kind 2 delivers a UserState to a StateObserver,
 * and any other kind passes an AdMetaInfo to e2_2.a. The caller must supply values matching the
 * chosen kind, or the casts in run() throw ClassCastException.
 */
package com.adjust.sdk;

import admanager.InterstitialLoader;
import admanager.PriceExtractor;

import ad.inventory.InternalAd;
import ad.inventory.WaterfallEstimate;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e2_2;

import io.bidmachine.protobuf.Waterfall;

import player.PlayerSession;
import player.StateObserver;

import userstate.UserState;

public final class RunnableTaskA implements Runnable {
    /**
     * First value; its runtime type depends on kind, for example an ActivityHandler for kind 0 or
     * an InterstitialLoader.LoadCallback for kind 1.
     */
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskA(int taskKind, Object param1, Object param2) {
        p1 = param1;
        p2 = param2;
        kind = taskKind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.U((AdjustThirdPartySharing) p2, activityHandler);
        } else if (kind == 1) {
            InterstitialLoader.LoadCallback callback = (InterstitialLoader.LoadCallback) p1;
            InterstitialAd interstitialAd = (AdManagerInterstitialAd) p2;
            InternalAd internalAd = callback.ad;
            WaterfallEstimate waterfallEstimate;
            // A null ad yields a null estimate, which is still stored on the ad and passed to the
            // listener.
            if(interstitialAd == null){
                waterfallEstimate = null;
            }else{
                String[] fieldName={"zzc","zza","a","a","k","ae"};
                Waterfall.Result.EstimatedPrice price = PriceExtractor.extractPrice(interstitialAd,fieldName);
                ResponseInfo info = interstitialAd.getResponseInfo();
                // The estimate pairs the extracted price with the text form of the ad's response
                // info.
                waterfallEstimate = new WaterfallEstimate(price,info.toString());
            }
            // The ad's estimate is updated before onLoaded fires, so the listener is called only
            // after the update.
            internalAd.updateEstimate(waterfallEstimate);
            callback.listener.onLoaded(internalAd,waterfallEstimate);
        } else if (kind == 2) {
            StateObserver observer = (StateObserver) p1;
            UserState potentialUserState = (UserState) p2;
            observer.onState(potentialUserState);
        } else {
            e2_2 target = (e2_2) p1;
            AdMetaInfo adMetaInfo = (AdMetaInfo) p2;
            e2_2.a(target, adMetaInfo);
        }
    }

    /**
     * Ignores the callback argument and always builds a kind 2 task, so run() will pass param2 to
     * param1.onState.
     */
    public RunnableTaskA(PlayerSession.StateCallback callback, StateObserver param1, UserState param2) {
        kind = 2;
        p1 = param1;
        p2 = param2;
    }
}
