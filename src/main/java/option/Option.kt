package option

/** A value that is there (Present) or not (Absent). */
sealed class Option<out T>

data class Present<out T>(val content: T) : Option<T>()

object Absent : Option<Nothing>()
