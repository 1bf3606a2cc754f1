/*
 * Turns template event actions into calls on the controller reached through the listener. View
 * actions become toggle, hide and show jobs, animation actions drive the player, and group actions
 * activate a state group. When the listener is not a ControllerListener, controller is null and
 * these actions do nothing. The sequence, property, update and method actions only log.
 */
package app.events

import app.mirevel.AdAnimationController.ControllerListener
import app.mirevel.HideTargetAction
import app.mirevel.ToggleTargetAction
import b8.AdTemplateLog
import o10.EventType

/**
 * Runs the actions that EventDispatcher hands on. Those on a template element go to the listener's
 * controller; those on parts that this runtime does not hold (sequences, properties, methods) are logged.
 */
open class EventActionHandler(val listener: Any?) {
    private val controller get() = (listener as? ControllerListener)?.controller

    /**
     * A null format leaves the text empty after the kind; otherwise args are formatted into it
     * with String.format.
     */
    fun logInfo(type: EventType, kind: String, format: String?, vararg args: Any?) =
        AdTemplateLog.debug("EventDispatcher", "$type: $kind ${format?.format(*args).orEmpty()}", false)

    fun logMissing(type: EventType, kind: String, what: String) =
        AdTemplateLog.debug("EventDispatcher", "$type: $kind has no $what", true)

    private fun unhandled(type: EventType, kind: String, target: Any?) = logInfo(type, kind, "not handled - %s", target)

    open fun applyState(type: EventType, kind: String, arg: Any?) = setGroup(type, kind, arg)
    open fun setGroup(type: EventType, kind: String, arg: Any?) {
        // Logs a missing group both when arg is null and when there is no controller, because the
        // let yields null in either case.
        arg?.toString()?.let { controller?.stateGroups?.value?.activate(it) } ?: logMissing(type, kind, "group")
    }
    open fun runSequence(type: EventType, kind: String, arg: Any?, vararg params: Any?) = unhandled(type, kind, arg)
    open fun pauseAll(type: EventType, kind: String) { controller?.player?.pause() }
    open fun reset(type: EventType, kind: String) { controller?.player?.stop() }
    /**
     * Resumes the whole player; target and params are ignored here and in stopAnimation.
     */
    open fun startAnimation(type: EventType, kind: String, target: String?, vararg params: Any?) { controller?.player?.resume() }
    open fun stopAnimation(type: EventType, kind: String, target: String?, vararg params: Any?) { controller?.player?.stop() }
    open fun toggleView(type: EventType, kind: String, target: String?, vararg params: Any?) {
        // The action is invoked directly with null scope and continuation, so the lookup runs on
        // the caller's thread and only the view change is posted to the main thread.
        controller?.let { ToggleTargetAction(it, target, null).invoke(null, null) }
    }
    open fun hideView(type: EventType, kind: String, target: String?, vararg params: Any?) {
        controller?.let { HideTargetAction(it, target, null).invoke(null, null) }
    }
    open fun showView(type: EventType, kind: String, target: String?, vararg params: Any?) {
        // A null target does nothing here, whereas hide and toggle pass it on and have it reported
        // as missing.
        if (target != null) controller?.show(target, null)
    }
    open fun setProperty(type: EventType, kind: String, target: String?, arg: Any?) = unhandled(type, kind, target)
    open fun updateView(type: EventType, kind: String, target: String?, arg: Any?) = unhandled(type, kind, target)
    open fun callMethod(type: EventType, kind: String, target: String?, arg: Any?, vararg params: Any?) = unhandled(type, kind, target)
}
