package consent

object ConsentUtils {
    /** true when every value is true, false when every one is false, null when they are mixed or none is given. */
    @JvmStatic
    fun combine(values: List<Boolean?>): Boolean? = values.distinct().singleOrNull()
}
