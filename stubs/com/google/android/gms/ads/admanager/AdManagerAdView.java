// Stand-in for Google Mobile Ads' com.google.android.gms.ads.admanager.AdManagerAdView (GAM banner view):
// a plain view that a stand-in network fills; it draws nothing of its own.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        removeAllViews();
    }
}
