package consent.adprefs.purposes;

import androidx.lifecycle.ViewModelProvider;

import functions.Producer;

public final class ViewModelFactoryProvider implements Producer {

    public final ConsentHost host;

    public ViewModelFactoryProvider(ConsentHost consentHost) {
        this.host = consentHost;
    }

    @Override
    public final Object invoke() {
        ConsentHost consentHost = this.host;
        // The producer is given the host itself, and its result must be a
        // ViewModelProvider.Factory or the cast throws.
        return (ViewModelProvider.Factory) consentHost.viewModelFactoryProducer.invoke(consentHost);
    }
}
