/*
 * Abstract base for signal collectors that supplies SignalsNotifier, a Runnable that reports a
 * filled SignalCollectionState to a SignalsCollectionListener. Collected signals take precedence:
 * they are sent as one JSON object string even if an error was also recorded. With no signals, the
 * error is reported, or an empty string when there is none.
 */
package app.unity.signals;

import org.json.JSONObject;

/** Base for signal collectors. */
public abstract class SignalCollectorBase implements SignalCollector {

    public final class SignalsNotifier implements Runnable {

        public final SignalsCollectionListener listener;

        public final SignalCollectionState state;

        public SignalsNotifier(SignalsCollectionListener listener,
                               SignalCollectionState state) {
            this.listener = listener;
            this.state = state;
        }

        @Override
        public void run() {
            if (state.signals.size() > 0) {
                JSONObject json = new JSONObject(state.signals);
                listener.onSignalsCollected(json.toString());
            } else {
                final String error = state.error;
                if (error == null) {
                    listener.onSignalsCollected("");
                } else {
                    listener.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
