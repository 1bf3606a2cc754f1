package common

/** An ad error as the ad callbacks receive it. */
class LoadError(val code: Int, val description: String)
