package androidx.media3.exoplayer.trackselection

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.chartboost.sdk.view.FullscreenAdActivity
import handler.ValueHandler
import reactive.Function2

/** Adapter whose [b] is a handler, a window insets target or a random track selection factory, per interface. */
class w_2(@JvmField val b: Any?) :
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    OnApplyWindowInsetsListener,
    Function2<Any?, Any?> {
    /**
     * Each method casts b to a different type, so only the method matching what b holds may be
     * called.
     */
    override fun apply(param: Any?): Any? = (b as ValueHandler).invoke(param)

    /**
     * The activity's helper decides which insets are returned.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        FullscreenAdActivity.a(b as FullscreenAdActivity, v, insets)

    override fun createAdaptiveTrackSelection(group: ExoTrackSelection.Definition): ExoTrackSelection =
        RandomTrackSelection.Factory.a(b as RandomTrackSelection.Factory, group)
}
