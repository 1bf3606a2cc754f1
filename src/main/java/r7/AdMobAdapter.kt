package r7

import od.VendorInfoCombineFunction

/** The AdMob mediation adapter; it takes the vendor info the consent area combines. */
class AdMobAdapter(val combineFunction: VendorInfoCombineFunction)
