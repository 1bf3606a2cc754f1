/*
 * Supplies the Firebase Installations ID, awaited without blocking, as the identifier of a purpose
 * group whose name the caller passes in.
 */
package app.identification

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await

internal class FirebaseLimitedAccessId(name: String) : PurposeGroupData(name) {

    override suspend fun awaitId(): String {
        return FirebaseInstallations.getInstance()
            .id
            .await()
    }
}
