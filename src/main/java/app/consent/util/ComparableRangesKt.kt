package app.consent.util

import java.util.concurrent.TimeUnit

/**
 * Returns false if the value is null. If [lower] is not null and [inclusive] is true, the value
 * must be >= lower; if [inclusive] is false, the value must be > lower. If [upper] is not null,
 * the value must be <= upper.
 */
fun <T : Comparable<T>> T?.isInRange(
    lower: T?,
    inclusive: Boolean,
    upper: T?
): Boolean {
    // A null value is always out of range, even with both bounds null. The upper bound is always
    // inclusive, whatever inclusive says.
    return this != null
        && (lower == null || if (inclusive) this >= lower else this > lower)
        && (upper == null || this <= upper)
}

/**
 * Checks the value against [lower] (inclusive). The upper bound is Long.MAX_VALUE milliseconds
 * converted to seconds.
 */
fun Long?.isInRangeSeconds(lower: Long?): Boolean {
    // Upper limit is Long.MAX_VALUE / 1000 = 9223372036854775, so larger second counts are
    // rejected.
    return isInRange(
        lower = lower,
        inclusive = true,
        upper = TimeUnit.MILLISECONDS.toSeconds(Long.MAX_VALUE)
    )
}

/**
 * Returns the value if it is inside the range ([lower], [inclusive], [upper]), else [default].
 */
fun <T : Comparable<T>> T?.inRangeOrDefault(
    lower: T? = null,
    inclusive: Boolean = true,
    upper: T? = null,
    default: T?
): T? {
    return if (isInRange(lower, inclusive, upper)) this else default
}

/**
 * Maps 0 to false, 1 to true and other to null
 */
fun Int.toBooleanOrNull(): Boolean? = when (this) {
    0 -> false
    1 -> true
    else -> null
}

/**
 * Any other value, null included, gives default; for example 2 returns default.
 */
fun booleanFromInteger(default: Boolean, integer: Int?): Boolean {
    return when (integer) {
        1 -> true
        0 -> false
        else -> default
    }
}

/**
 * Returns the value if it is not null and not less than [int] (no limit when [int] is null),
 * else null.
 */
infix fun Int?.intInRangeOrNull(int: Int?): Int? {
    // A null bound means no lower limit; a null receiver always yields null.
    return if (isInRange(int, true, null)) {
        this
    } else {
        null
    }
}

/**
 * Returns the value if it is not less than [min] and not greater than Long.MAX_VALUE milliseconds
 * converted to [timeUnit], else [default].
 */
inline fun Long?.longInRangeOrDefault(timeUnit: TimeUnit, min: Long?, default: Long): Long {
    // For SECONDS this is 9223372036854775; TimeUnit.convert saturates, so finer units give
    // Long.MAX_VALUE.
    val intMax = timeUnit.convert(Long.MAX_VALUE, TimeUnit.MILLISECONDS)
    return if (this != null && isInRange(min, true, intMax)) {
        this
    } else {
        default
    }
}
