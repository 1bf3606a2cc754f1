package events

/** The ad view's internal events. */
interface AdEvents {
    /** Receives them. */
    interface Listener
}
