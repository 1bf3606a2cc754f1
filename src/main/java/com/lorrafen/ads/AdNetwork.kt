package com.lorrafen.ads

/**
 * The ad networks of the mediation, one entry each, spelled as their callers spell them.
 * [networkName] is the name the consent engine keys partner consent by.
 */
enum class AdNetwork(val networkName: String) {
    ADMOB("AdMob"),
    ADMOB_POSTBID("AdMobPostBid"),
    GOOGLE_AD_MANAGER("GoogleAdManager"),
    FACEBOOK("Facebook"),
    Amazon("Amazon"),
    Applovin("AppLovin"),
    BidMachine("BidMachine"),
    BigoAds("BigoAds"),
    ChartBoost("Chartboost"),
    InMobi("InMobi"),
    Inneractive("Inneractive"),
    IronSource("IronSource"),
    MiniclipCustom("MiniclipCustom"),
    Mintegral("Mintegral"),
    Moloco("Moloco"),
    MYTARGET("myTarget"),
    Ogury("Ogury"),
    PubNative("PubNative"),
    RENLARIX("RenlaRix"),
    TikTok("TikTok"),
    Unity("Unity"),
    YAHOO("Yahoo"),
    YANDEX("Yandex"),
}
