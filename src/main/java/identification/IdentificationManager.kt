package identification

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics

/** Turns the identifier services (Adjust, Firebase Analytics) on and off as consent allows. */
class IdentificationManager(private val context: Context) : IdentificationApi {

    override fun setAdjustEnabled(enabled: Boolean) {
        if (enabled) Adjust.enable() else Adjust.disable()
    }

    override fun setFirebaseEnabled(enabled: Boolean) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled)
    }
}
