// Stand-in for the mediation SDK's (BidMachine) unified banner callback.
package adapter;

import android.view.View;

import common.VisibilitySource;

public interface BannerAdCallback extends AdCallback {
    void onAdLoaded(View view);

    void setVisibilitySource(VisibilitySource source);
}
