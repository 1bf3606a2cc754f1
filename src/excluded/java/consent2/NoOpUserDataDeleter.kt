package consent2

import userdata.UserDataDeleter

/**
 * NoOp implementation for [UserDataDeleter] capability.
 */
class NoOpUserDataDeleter : UserDataDeleter {

    override fun deleteUserData(): o30.a_2 {
        // No user data is deleted; every call returns the same shared value.
        return x30.e_2.b
    }
}
