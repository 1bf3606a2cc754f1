// Stand-in for the mediation SDK's (BidMachine) ad as the host of its callback executors: each event of
// the ad's view is run on every process callback of the ad through its executor.
package io.bidmachine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BidMachineAd {
    public final List<AdProcessCallback> processCallbacks = new CopyOnWriteArrayList<>();

    private void run(Executable executable) {
        for (AdProcessCallback callback : processCallbacks) {
            executable.execute(callback);
        }
    }

    public void onClicked() { run(new ClickedCallbackExecutor()); }

    public void onImpression() { run(new ImpressionCallbackExecutor()); }

    public void onClosed() { run(new CloseCallbackExecutor()); }
}
