/*
 * Maps an ad error to a load error, keeping its code and message.
 */
package utils

import common.LoadError

object ErrorConverter {
    @JvmStatic
    fun convert(error: aderror.AdError): LoadError = LoadError(error.code, error.message)
}
