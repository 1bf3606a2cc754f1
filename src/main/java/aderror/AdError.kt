package aderror

/** An error of the in-house ad view. */
class AdError(val code: Int, val message: String)
