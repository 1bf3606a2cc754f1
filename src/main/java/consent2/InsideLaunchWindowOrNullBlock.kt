package consent2

import logging.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select

/**
 * A [block] that is executed only while the [window] is open.
 * Together with the execution it watches the [window] end; once the
 * window is closed before the [block] has finished, [timeoutBlock] is
 * called and the [block] is cancelled.
 *
 * Does not throw any CancellationException on window close.
 */
private class InsideLaunchWindowOrNullBlock(
    private val block: suspend () -> Any?,
    private val window: LaunchWindowFeature,
    private val timeoutBlock: (suspend () -> Unit)?
) {

    /**
     * coroutineScope returns only after both children finish, so whichever side loses the select
     * must be cancelled here.
     */
    suspend operator fun invoke(): Any? = coroutineScope {
        val deferredBlock = async { block() }
        val deferredWindow = async { watchWindowClosed() }

        select<Any?> {
            deferredBlock.onAwait { result ->
                deferredWindow.cancel()
                result
            }

            // Idle counts as open, so before any dispatch this waits until a window opens and then
            // closes.
            deferredWindow.onAwait { onWindowClosed(deferredBlock) }
        }
    }

    private suspend fun watchWindowClosed() {
        if (window.publicState.value is LaunchWindowFeature.State.OutOfWindow) {
            return
        }

        window.publicState
            .filter { it is LaunchWindowFeature.State.OutOfWindow }
            .first()
    }

    private suspend fun onWindowClosed(deferredBlock: Deferred<Any?>): Any? {
        // If both finish in the same turn, the block's result still wins over null.
        if (deferredBlock.isCompleted) {
            return deferredBlock.await()
        }

        try {
            // Runs before the block is cancelled. Its exceptions are only logged, so the caller
            // still gets null.
            timeoutBlock?.invoke()
        } catch (e: Exception) {
            with(ConsentLog.log) {
                if (isEnabled) {
                    logger.log(Level.SEVERE, "insideLaunchWindowOrNull onTimeout call failed!", e)
                }
            }
        }

        // The block is cancelled rather than failed, so no CancellationException reaches the
        // caller.
        deferredBlock.cancel()
        return null
    }

}

/** Runs [block] while [window] is open: see [InsideLaunchWindowOrNullBlock]. */
internal suspend fun insideLaunchWindowOrNull(
    block: suspend () -> Any?,
    window: LaunchWindowFeature,
    timeoutBlock: (suspend () -> Unit)?,
): Any? = InsideLaunchWindowOrNullBlock(block, window, timeoutBlock)()
