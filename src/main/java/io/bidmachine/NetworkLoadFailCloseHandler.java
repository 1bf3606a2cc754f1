/*
 * Reads one payload differently depending on which method runs: as a network name for a load-fail
 * log line, as a view model passed to VastRewardedViewModel.d when the close button shows, or as a
 * PendingAction performed on a result.
 */
package io.bidmachine;

import action.PendingAction;
import common.ResultListener;
import net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;
import util.MessageSupplier;

public final class NetworkLoadFailCloseHandler implements MessageSupplier, CloseButtonListener, ResultListener {

    public final Object payload;

    public NetworkLoadFailCloseHandler(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object get() {
        return "Network (" + (String) payload + ") load fail!";
    }

    @Override
    public void onCloseButtonVisible() {
        VastRewardedViewModel.d((VastRewardedViewModel) this.payload);
    }

    @Override
    public void onResult(Object obj) {
        PendingAction action = (PendingAction) this.payload;
        // A non-Boolean result throws ClassCastException before the action is performed; either
        // Boolean value runs it.
        Boolean result = (Boolean) obj;
        action.perform();
    }

}
