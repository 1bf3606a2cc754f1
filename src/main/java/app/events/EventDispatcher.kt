/*
 * Runs configured event tasks on a coroutine. A call to dispatch launches work on the scope
 * holder, using the context from the dispatcher provider. That work first asks the animation
 * interceptor's view states whether the event should be swallowed. If not, it looks up the tasks
 * stored for the event type and keeps those whose conditions pass the type filter's matcher. For
 * each kept task it picks an action from ActionCodeMapper's integer code for the task kind. Most
 * actions go to the EventActionHandler; the rest reach the controller through the handler's
 * listener.
 */
package app.events

import app.mirevel.AdAnimationController.ControllerListener
import app.mirevel.BooleanCallback
import app.mirevel.HideTargetAction
import app.mirevel.RepeatJob
import app.mirevel.ToggleTargetAction
import android.text.TextUtils
import b8.AdTemplateLog
import g0.ActionCodeMapper
import g10.EventTypeFilter
import k10.CoroutineScopeHolder
import kotlinx.coroutines.launch
import app.dispatch.DispatcherProvider
import o10.EventTaskParams
import o10.EventType
import p10.UrlOpener
import java.util.EnumMap
import z00.AdAnimationInterceptor

/**
 * The class holds no mutable state of its own, so repeated or concurrent dispatch calls share only
 * the injected collaborators and the task map.
 */
internal class EventDispatcher(
    private val sourceName: String,
    private val filter: EventTypeFilter,
    private val interceptor: AdAnimationInterceptor,
    private val handler: EventActionHandler,
    private val scope: CoroutineScopeHolder,
    private val dispatchers: DispatcherProvider,
    tasksByType: MutableMap<EventType, MutableList<EventTaskParams>>?,
) {

    /**
     * A null map becomes an empty EnumMap, so every lookup misses and dispatch launches work that
     * returns at once.
     */
    private val tasksByType: Map<EventType, List<EventTaskParams>> =
        tasksByType ?: EnumMap(EventType::class.java)

    /**
     * Returns as soon as the coroutine is launched, so callers cannot rely on any action having
     * run when this returns.
     */
    fun dispatch(type: EventType, vararg params: Any?) {
        val context = dispatchers.provide()

        scope.launch(context) action@{
            val allParams = params.toMutableList()
            // Putting the type at index 0 shifts the caller's first param to index 1. For example,
            // dispatch(T, 7) gives [T, 7], so arg1 is T and arg2 is 7.
            allParams.add(0, type)

            var canIntercept = false
            val state = interceptor.state
            val arg1 = allParams.getOrNull(0)
            val arg2 = allParams.getOrNull(1)
            // Interception is only considered when the caller's first param is an Int and the type
            // is in AdAnimationInterceptor.eventTypes. Any other call always reaches the task
            // lookup.
            if (arg1 is EventType && arg2 is Int) {
                if (AdAnimationInterceptor.eventTypes.contains(arg1)) {

                    // -1 means there is no current view
                    val viewId = interceptor.currentViewId()?.takeIf { it != -1 }

                    // A missing view id, including the -1 case filtered above, counts as not
                    // started.
                    val viewStarted = if (viewId == null) {
                        false
                    } else {
                        state.viewStates[viewId]?.active?.get() == true
                    }
                    // The caller's Int is used directly as a key into the interceptor's
                    // viewStates. An id with no entry counts as inactive.
                    val eventTargetStarted = state.viewStates[arg2]?.active?.get() == true
                    // Either active view is enough. For example, if the current view is inactive
                    // but view 7 is active, dispatch(T, 7) is intercepted.
                    canIntercept = viewStarted || eventTargetStarted

                    AdTemplateLog.debug(
                        "AdAnimationEventInterceptor",
                        "Intercept result=$canIntercept; eventType=$arg1; viewId=$arg2",
                        false,
                    )
                }
            }

            // An intercepted event runs none of its tasks.
            if (canIntercept) return@action

            val tasks: List<EventTaskParams>? = tasksByType[type]
            if (tasks.isNullOrEmpty()) return@action

            // Tasks with an empty condition list always pass. Otherwise the conditions are turned
            // into strings and tested together by the filter's matcher.
            tasks
                .filter { t ->
                    if (t.conditions.isEmpty()) return@filter true
                    filter.matcher.matches(t.conditions.map { it.toString() })
                }.forEach { t ->
                    val listener = handler.listener
                    val kind = t.kind
                    val target = t.target
                    val arg = t.arg
                    val otherParams = params.copyOf()
                    val params = otherParams.copyOf()
                    // The try is per task. A task that throws, including a failed listener cast
                    // below, is logged, and the remaining tasks still run.
                    try {
                        // A code outside 0 to 19 matches no branch, so the task is silently
                        // skipped.
                        when (ActionCodeMapper.codeOf(kind)) {
                            0 -> {
                                handler.applyState(type, kind, arg)
                            }

                            1 -> {
                                var source = otherParams.copyOf()
                                var link = arg?.toString()
                                // The task's arg wins. When it is null or empty, the caller's
                                // first param is used instead. For example, arg null with params
                                // ("x") gives link "x".
                                if (TextUtils.isEmpty(link) && source.isNotEmpty()) {
                                    link = source[0]?.toString()
                                }
                                // A blank or absent link logs a missing-value message instead of
                                // opening anything.
                                if (link != null && !link.isBlank()) {
                                    handler.logInfo(type, kind, "%s", link)
                                    // Throws ClassCastException if the handler's listener is not a
                                    // ControllerListener. The catch below turns that into a logged
                                    // error.
                                    listener as ControllerListener
                                    listener.controller.apply {
                                        // The player is stopped before the URL is opened. If there
                                        // is no player, this step is skipped.
                                        player?.stop()
                                        UrlOpener.open(listener.url, link, BooleanCallback(this))
                                    }
                                } else
                                    handler.logMissing(type, kind, "open url")
                            }

                            2 -> {
                                handler.runSequence(type, kind, arg, *params)
                            }

                            3 -> {
                                handler.pauseAll(type, kind)
                            }

                            4 -> {
                                handler.reset(type, kind)
                            }

                            5 -> {
                                handler.startAnimation(type, kind, target, *params)
                            }

                            6 -> {
                                handler.toggleView(type, kind, target, *params)
                            }

                            7 -> {
                                handler.logInfo(type, kind, "target - %s", target)
                                listener as ControllerListener
                                listener.controller.run {
                                    // The action runs in a new coroutine on the controller's own
                                    // scope, so this loop does not wait for it. The new coroutine
                                    // scope is passed to invoke.
                                    scopes.scope().launch(scopes.dispatchers.provide()) {
                                        RepeatJob(this@run, target, null).invoke(this, null)
                                    }
                                }
                            }

                            8 -> {
                                handler.hideView(type, kind, target, *params)
                            }

                            9 -> {
                                handler.showView(type, kind, target, *params)
                            }

                            10 -> {
                                handler.stopAnimation(type, kind, target, *params)
                            }

                            11 -> {
                                handler.setProperty(type, kind, target, arg)
                            }

                            12 -> {
                                handler.updateView(type, kind, target, arg)
                            }

                            13 -> {
                                handler.callMethod(type, kind, target, arg, *params)
                            }

                            14 -> {
                                handler.logInfo(type, kind, "target - %s", target)
                                listener as ControllerListener
                                listener.controller.run {
                                    scopes.scope().launch(scopes.dispatchers.provide()) {
                                        // Same pattern as the repeat action: the handler's logInfo
                                        // call, a cast, then a coroutine launched on the
                                        // controller's scope.
                                        HideTargetAction(this@run, target, null).invoke(this, null)
                                    }
                                }
                            }

                            15 -> {
                                handler.logInfo(type, kind, "target - %s", target)
                                listener as ControllerListener
                                listener.controller.run {
                                    scopes.scope().launch(scopes.dispatchers.provide()) {
                                        ToggleTargetAction(this@run, target, null).invoke(this, null)
                                    }
                                }
                            }

                            16 -> {
                                handler.setGroup(type, kind, arg)
                            }

                            17 -> {
                                val groupName = arg?.toString()
                                // A null or blank group name logs a missing value instead of
                                // activating a group.
                                if (groupName != null && groupName.isNotBlank()) {
                                    handler.logInfo(type, kind, "%s", groupName)
                                    listener as ControllerListener
                                    listener.controller.run {
                                        stateGroups.value.activate(groupName)
                                    }
                                } else
                                    handler.logMissing(
                                        type,
                                        kind,
                                        "state groups value"
                                    )
                            }

                            18 -> {
                                handler.logInfo(type, kind, null)
                                listener as ControllerListener
                                // The safe call skips pausing when the controller has no player.
                                // The resume branch below does the same.
                                listener.controller.run { player }?.pause()
                            }

                            19 -> {
                                handler.logInfo(type, kind, null)
                                listener as ControllerListener
                                listener.controller.run { player }?.resume()
                            }
                        }
                    } catch (e: Throwable) {
                        // Errors are only logged and not rethrown, so the failing task is dropped.
                        AdTemplateLog.error(e)
                    }
                }
        }
    }
}
