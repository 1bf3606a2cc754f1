/*
 * Builds a platform RenderEffect that offsets content by zero on both axes.
 */
package androidx.compose.ui.graphics;

public final class RenderEffectHelper {

    public static android.graphics.RenderEffect createZeroOffsetEffect() {
        return android.graphics.RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
