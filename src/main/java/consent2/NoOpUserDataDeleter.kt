/*
 * Deletes nothing: each call returns a Completable that has already completed.
 */
package consent2

import io.reactivex.Completable
import userdata.UserDataDeleter

/**
 * NoOp implementation for [UserDataDeleter] capability.
 */
class NoOpUserDataDeleter : UserDataDeleter {

    override fun deleteUserData(): Completable {
        return Completable.complete()
    }
}
