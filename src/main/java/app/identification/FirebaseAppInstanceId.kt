/*
 * Supplies the Firebase Analytics app instance ID as this purpose group's identifier; construction
 * also launches a coroutine in the identification scope that emits the group's name into idFlow.
 */
package app.identification

import android.content.Context
import app.coroutines.IdentificationScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal class FirebaseAppInstanceId(private val context: Context) : PurposeGroupData("FirebaseAppInstanceId") {

    init {
        IdentificationScope.scope.launch {
            idFlow.emit(name)
        }
    }

    override suspend fun awaitId(): String {
        // A null instance ID from the completed task becomes an empty string through orEmpty, so
        // awaitId never returns null.
        return FirebaseAnalytics.getInstance(context).appInstanceId.await().orEmpty()
    }
}
