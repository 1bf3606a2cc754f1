package app.identification

import kotlinx.coroutines.flow.MutableSharedFlow

/** An id provider: name says which id it gives, idFlow carries what it announces, awaitId waits for the id. */
abstract class PurposeGroupData(val name: String) {
    val idFlow = MutableSharedFlow<String>(replay = 1)

    abstract suspend fun awaitId(): String
}
