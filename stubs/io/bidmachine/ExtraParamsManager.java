// Stand-in for the mediation SDK's (BidMachine) io.bidmachine.ExtraParamsManager: the SDK's private
// parameters that go with a waterfall result. The stand-in SDK has none.
package io.bidmachine;

import android.content.Context;

import com.google.protobuf.Struct;

public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public Struct getPrivateStruct(Context context) {
        return null;
    }
}
