/*
 * Function0 shared by two suppliers chosen by id. Id 0 returns TextFieldDecoratorModifierNode.f
 * for the target node. Any other id treats the target as a ViewModelFactoryHolder and produces a
 * ViewModelProvider.Factory from it.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import viewmodel.ViewModelFactoryHolder;

public final class d3_2 implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    public final Object c;

    public d3_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) this.c);
            default:
                {
                    // The holder's factoryProducer is called with the holder itself as its
                    // argument. Its result is cast, so a non-Factory value throws
                    // ClassCastException.
                    ViewModelFactoryHolder holder = (ViewModelFactoryHolder) this.c;
                    return (ViewModelProvider.Factory) holder.factoryProducer.invoke(holder);
                }
        }
    }
}
