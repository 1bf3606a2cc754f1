package app.mirevel

import android.view.View
import app.dispatch.DispatcherProvider
import behavior.Action
import core.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lifecycle.AdController
import ui.VisibilityChanger

/**
 * Drives a template's elements by id: each change runs as a job on the controller's scope, which
 * finds the element, checks its capability and applies the change on the main thread.
 */
class AdAnimationController(
    private val elements: Map<String, Any>,
    @JvmField val scopes: Scopes,
    @JvmField var animationPlayer: AnimationPlayer? = null,
) : AdController() {

    /** The scope that jobs run in and the context they run on. */
    class Scopes(private val scope: CoroutineScope, @JvmField val dispatchers: DispatcherProvider) {
        fun scope(): CoroutineScope = scope
    }

    /** A template event listener bound to its controller; url is the base that opened links resolve against. */
    open class ControllerListener(@JvmField val controller: AdAnimationController, @JvmField val url: String?)

    val player: AnimationPlayer? get() = animationPlayer

    val stateGroups: Lazy<StateGroups> = lazy { StateGroups() }

    fun findElement(id: String?): Any? = id?.let { elements[it] }

    fun show(id: String, fadeTimeMillis: Int?) = run { ShowJob(this, id, it, this, fadeTimeMillis) }
    fun mute(id: String, value: Int?) = run { MuteJob(this, id, it, value) }
    fun progress(id: String, position: Long, duration: Long, rate: Float) = run { ProgressJob(this, id, it, position, duration, rate) }
    fun repeat(id: String) = run { RepeatJob(this, id, it) }
    fun schedule(id: String, delay: Long) = run { ScheduleJob(this, id, it, delay) }
    fun lockVisibility(id: String, lock: Boolean) = run { LockVisibilityJob(this, id, it, lock) }

    /** Starts a job built for the coroutine's continuation. */
    private fun run(job: (Continuation<Any?>?) -> Function2<Any?, Any?, Any?>): Job =
        scopes.scope().launch(scopes.dispatchers.provide()) { job(null).invoke(this, null) }

    override fun release() {
        animationPlayer?.stop()
        scopes.scope().cancel()
    }

    companion object {
        @JvmStatic
        fun reportMissing(controller: AdAnimationController, operation: String, id: String?) {
            Logger.log { "$operation: no element with id $id ($controller)" }
        }

        @JvmStatic
        fun reportWrongType(controller: AdAnimationController, operation: String, id: String?, type: String) {
            Logger.log { "$operation: element $id is not a $type ($controller)" }
        }

        /** Applies the change at once, or fades a view element first when animated. */
        @JvmStatic
        fun changeVisibility(controller: AdAnimationController, changer: VisibilityChanger, visible: Boolean, animate: Boolean, action: Action) {
            val view = changer as? View
            if (!animate || view == null) {
                action.perform()
                controller.animationPlayer?.refresh()
                return
            }
            if (visible) {
                action.perform()
                view.alpha = 0f
            }
            view.animate().alpha(if (visible) 1f else 0f).withEndAction {
                if (!visible) action.perform()
                controller.animationPlayer?.refresh()
            }
        }
    }
}
