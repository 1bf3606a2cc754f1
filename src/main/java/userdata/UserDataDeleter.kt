package userdata

import io.reactivex.Completable

/** Deletes the user's data where the host app can. */
interface UserDataDeleter {
    fun deleteUserData(): Completable
}
