package links

/** Hands a result to its callback when run. */
class CallbackRunnable(private val callback: BooleanCallback, private val result: Boolean) : Runnable {
    override fun run() = callback.execute(result)
}
