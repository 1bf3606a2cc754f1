package identification

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

/** Turns the identifier services (Adjust, Firebase Analytics) on and off as consent allows. */
class IdentificationManager(private val context: Context) {

    fun setAdjustEnabled(enabled: Boolean) {
        if (enabled) Adjust.enable() else Adjust.disable()
    }

    fun setFirebaseEnabled(enabled: Boolean) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled)
    }
}
