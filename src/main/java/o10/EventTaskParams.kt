package o10

/** One configured task: its action kind, target element, argument, and the state groups it runs in. */
class EventTaskParams(
    val kind: String,
    val target: String? = null,
    val arg: Any? = null,
    val conditions: List<Any> = emptyList(),
)
