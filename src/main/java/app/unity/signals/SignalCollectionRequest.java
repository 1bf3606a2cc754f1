/*
 * Pairs a listener with the SignalCollectionState it reports against; the constructor is the only
 * place either final field is set.
 */
package app.unity.signals;

public final class SignalCollectionRequest<T> {
    public final com.unity3d.scar.adapter.common.a_2 listener;
    public final SignalCollectionState state;

    public SignalCollectionRequest(com.unity3d.scar.adapter.common.a_2 listener,
                                   SignalCollectionState state) {
        this.listener = listener;
        this.state = state;
    }
}
