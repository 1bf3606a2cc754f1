package agatestate

/** The Agate answer for this user: nothing, blocked, or non-personalised ads only. */
enum class AgateStatus { NONE, BLOCKED, NPA }

data class AgateState(val status: AgateStatus)

fun isBlocked(status: AgateStatus): Boolean = status == AgateStatus.BLOCKED

fun isNpa(status: AgateStatus): Boolean = status == AgateStatus.NPA
