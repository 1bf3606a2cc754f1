/* Stand-in for the InMobi ads SDK (an ad service): called members only; it loads and shows no real ad. */
package com.inmobi.ads;

public class AdMetaInfo {
    private final String creativeId;

    public AdMetaInfo(String creativeId) { this.creativeId = creativeId; }

    public String getCreativeID() { return creativeId; }
}
