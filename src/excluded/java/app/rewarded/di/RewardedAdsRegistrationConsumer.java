/*
 * One Consumer class runs one of two actions, chosen by the kind set at construction. Kind 0
 * passes target, as a RewardedAdsModuleInterface, and the DiRegistry argument to c. Any other kind
 * passes target, as a List, with an MraidInteractor.Callback to MraidInteractor.w. Mismatched
 * types fail with ClassCastException in accept.
 */
package app.rewarded.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import java.util.List;

public final class RewardedAdsRegistrationConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
            case 0:
                RewardedAdsModuleInterface.c((RewardedAdsModuleInterface) this.target, (DiRegistry) param);
                return;
            default:
                MraidInteractor.w((List) this.target, (MraidInteractor.Callback) param);
        }
    }

    public RewardedAdsRegistrationConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
