package flows

/** Whether the consent flow of a splash has finished. */
class ConsentFlow {
    var finished: Boolean = false
}

/** Another flow that a splash waits for before it leaves. */
interface PendingFlow {
    fun isFinished(): Boolean
}
