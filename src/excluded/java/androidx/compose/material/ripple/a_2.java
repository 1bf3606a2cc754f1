/*
 * Produces a value on demand. Kind 0 defers to a static ripple-instance helper. Any other kind
 * builds a new ModuleProvider from the component's dependency and the registry's current value.
 */
package androidx.compose.material.ripple;

import modules.ModuleComponent;
import modules.ModuleProvider;
import registry.Registry;

public final class a_2 implements b50.a_2 {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.a_2
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.c);
            default:
                ModuleComponent component = (ModuleComponent) this.c;
                // A new provider is built on every call, and the registry singleton is read at
                // that moment, not at construction.
                return new ModuleProvider(component.dependency, Registry.Companion.getInstance().getValue());
        }
    }
}
