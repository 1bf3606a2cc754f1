package o10

/** The template events that tasks are configured for. */
enum class EventType { Click, Appear, Disappear, AnimationStart, AnimationEnd, Timer }
