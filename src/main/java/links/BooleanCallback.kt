package links

/** Receives whether a link was opened. */
fun interface BooleanCallback {
    fun execute(result: Boolean)
}
