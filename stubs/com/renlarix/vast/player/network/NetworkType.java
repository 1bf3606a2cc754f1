/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.network;

public enum NetworkType { WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN }
