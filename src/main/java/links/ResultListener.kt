package links

/** Receives the result of a one-shot broadcast. */
fun interface ResultListener {
    fun onResult(result: Boolean)
}
