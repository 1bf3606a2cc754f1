/*
 * Supplies a ViewModelProvider.Factory by asking the fragment for its factory producer and
 * invoking it; each call fetches the producer again, so a producer replaced on the host takes
 * effect.
 */
package consent.adprefs.purposes;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {

    public final PurposesFragment host;

    public ViewModelFactoryProvider(PurposesFragment consentHost) {
        this.host = consentHost;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The producer is given the host itself.
        return host.getViewModelFactoryProducer().invoke(host);
    }
}
