// Stand-in for the mediation SDK's (BidMachine) io.bidmachine.ContextProvider.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
