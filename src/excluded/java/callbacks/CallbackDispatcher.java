/*
 * Adapts a Consumer callback to one of two static calls, picked by an integer tag fixed at
 * construction; the stored target and the accepted object are cast to the types that branch
 * expects.
 */
package callbacks;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class CallbackDispatcher implements Consumer {
    public final int type;
    public final Object target;

    /**
     * The target must match the tag: a NativeAdViewModel for 0, a List for any other value. A
     * mismatched target, or an accepted object that is not an AdResponse or Exception, throws
     * ClassCastException.
     */
    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void accept(Object obj) {
        // type 0 forwards an ad response to the view model, any other type forwards a parsing error
        switch (this.type) {
            case 0:
                NativeAdViewModel.h((NativeAdViewModel)this.target, (AdResponse)obj);
                return;
            default:
                IconParser.g((List)this.target, (Exception)obj);
                return;
        }
    }
}
