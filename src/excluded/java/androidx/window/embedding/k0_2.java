/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.h(); any other kind builds a fresh
 * insertion-ordered map from a fixed list of error entries, each keyed by its own a() value.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.b_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.c;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.i;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.j;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.k;

import java.util.LinkedHashMap;

import n40.u;
import n40.v;

public final class k0_2 implements b50.a_2 {
    public final int kind;

    public k0_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // Sixteen is the floor for the initial capacity, and a larger computed size replaces
            // it in the check below.
            int capacity = 16;
            Iterable errors = u.i(new g_2[]{com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.a_2.a_3.f, ((k.c) null).h, k.a_2.h, k.b_2.h, k.d_2.h, k.e_2.h, k.f_2.h, k.g_2.h, c.c_2.g, c.b_2.g, c.a_2.g, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.d_2.a_2.f, b_2.a_2.g, ((b_2.c) null).g, b_2.d_2.g, b_2.b_3.g, b_2.e_2.g, i.a_2.g, i.b_2.g, e_2.a_2.f, j.a_2.f, f_2.a_2.g, f_2.b_2.g, ((f_2.c) null).g});
            // The size is derived from the list through two helper calls; only its comparison with
            // 16 matters here.
            int expectedSize = n40.o0_2.b(v.p(errors, 10));
            // For example, a computed size of 32 raises the capacity to 32, while 12 leaves it at
            // 16; capacity affects only resizing, not contents.
            if (expectedSize >= 16) {
                capacity = expectedSize;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            // Entries go in list order; if two entries share an a() key, the later value replaces
            // the earlier one but the key keeps its first position.
            for (Object obj : errors) {
                linkedHashMap.put(((g_2) obj).a(), obj);
            }
            // A new map is built on each call, so no two callers share one.
            return linkedHashMap;
        }
        return SafeActivityEmbeddingComponentProvider.h();
    }
}
