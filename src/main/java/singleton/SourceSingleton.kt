package singleton

/** One instance per process, made by [creator] from the argument of the first getInstance call. */
open class SourceSingleton<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: creator(arg).also { instance = it } }
}
