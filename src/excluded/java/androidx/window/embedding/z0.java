/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.d0(); other kinds return vm.b_2.j.a()
 * cast to vm.c, which throws if the value is of another type.
 */
package androidx.window.embedding;

import vm.b_2;
import vm.c;

public final class z0 implements b50.a_2 {
    public final int kind;

    public z0(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return (c) b_2.j.a();
        }
        return SafeActivityEmbeddingComponentProvider.d0();
    }
}
