/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

/** The callbacks that both full-screen listeners share. */
public interface AdapterAdListener {
    void onAdLoadSuccess();
    void onAdLoadFailed(AdapterErrorType type, int errorCode, String errorMessage);
    void onAdOpened();
    void onAdShowSuccess();
    void onAdShowFailed(int errorCode, String errorMessage);
    void onAdClicked();
    void onAdClosed();
    void onAdStarted();
}
