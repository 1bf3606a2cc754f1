// Stand-in for the mediation SDK's (BidMachine) io.bidmachine.AdsType: the ad type of a format.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded
}
