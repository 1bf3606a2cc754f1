/*
 * Builds a value when invoke() runs. Kind 0 reads from a Compose State through a ripple helper.
 * Kind 1 builds a DependencyProvider from an ads component. Any other kind builds a
 * ComponentProvider from a settings component.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.State;

import com.lorrafen.ads.AdsComponent;

import constants.Constants;
import defaults.Defaults;
import factories.ComponentProvider;
import providers.DependencyProvider;
import settings.SettingsComponent;

public final class d_2 implements b50.a_2 {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public d_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.a_2
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return RippleIndicationInstance.a((State) this.c);
            case 1:
                AdsComponent adsComponent = (AdsComponent) this.c;
                // The module value is read at call time and paired with a fixed default.
                return new DependencyProvider(adsComponent.getModule().value, Defaults.DEFAULT);
            default:
                SettingsComponent settingsComponent = (SettingsComponent) this.c;
                // Three fields are read from the settings component on each call, with a constant
                // default placed second.
                return new ComponentProvider(settingsComponent.dependency, Constants.DEFAULT_VALUE, settingsComponent.options, settingsComponent.callback);
        }
    }
}
