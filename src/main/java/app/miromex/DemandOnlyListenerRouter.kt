/*
 * Decides which registered demand-only listeners receive each interstitial and rewarded-video
 * callback, and forwards it with the same arguments. Each ad type has two pieces of shared state:
 * a set of instance IDs and a set of listeners. The ID set is only consulted when no post-bid
 * listener matches; it decides whether the callback goes to every non-post-bid listener or is
 * dropped with a warning. Both routers read the sets at dispatch time and never change them, so
 * whatever populates or clears them decides the outcome. There is no required call order beyond
 * registering listeners and IDs before the callbacks arrive.
 */
package app.miromex

import com.amazon.aps_inmobi_adapter.RouterLogger
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import logging.LogRegistry
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level

/**
 * Routes demand-only SDK callbacks by instanceId:
 * - If a post-bid listener is registered for the instanceId -> dispatch to that listener only.
 * - If the instanceId is not a known post-bid instance -> dispatch to all non-post-bid listeners.
 * - Otherwise a warning is logged and nothing is dispatched.
 */
internal object DemandOnlyListenerRouter {
    /**
     * Interstitial instance IDs that are held back from non-post-bid listeners. If a callback's ID
     * is in this set and no post-bid listener claims it, the callback is only logged as a warning.
     * Being a copy-on-write set, it can be changed from any thread while a dispatch is reading it,
     * and adding an ID that is already present does nothing.
     */
    @JvmField
    val interstitialInstanceIds = CopyOnWriteArraySet<String>()

    /**
     * Rewarded-video counterpart of interstitialInstanceIds, checked only by rewardedVideoRouter.
     * An ID in this set that no PostBidRewardedVideoListener matches makes that callback a logged
     * no-op.
     */
    @JvmField
    val rewardedInstanceIds = CopyOnWriteArraySet<String>()

    // Post-bid and other listeners share one set per ad type; post-bid ones are told apart by type.
    @JvmField
    val interstitialListeners = CopyOnWriteArraySet<ISDemandOnlyInterstitialListener>()

    /**
     * Rewarded-video listeners; PostBidRewardedVideoListener entries are matched by instanceId,
     * and every other entry receives callbacks for IDs outside rewardedInstanceIds. The set
     * compares listeners with equals, so re-adding an equal listener does not make it fire twice.
     */
    @JvmField
    val rewardedListeners = CopyOnWriteArraySet<ISDemandOnlyRewardedVideoListener>()

    @JvmField
    val interstitialRouter = object : ISDemandOnlyInterstitialListener {
        // Example: listeners [post-bid for "A", mediator M], IDs {"A"}. For "A", only the post-bid
        // listener is called. For "B", "B" is not in the ID set, so M is called. If the post-bid
        // listener for "A" is removed while "A" stays in the set, the callback for "A" reaches no
        // one.
        override fun onInterstitialAdReady(instanceId: String) {
            // Rebuilds the list of post-bid listeners on every callback and takes the first whose
            // instanceId equals the argument. If two post-bid listeners share an ID, only the one
            // met first in set iteration order (insertion order for this set type) is called.
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            // The post-bid check comes first, so a matching post-bid listener is called even when
            // its ID is absent from interstitialInstanceIds. The ID set only matters once this
            // lookup fails.
            if (postbidListener != null) {
                // The logger is fetched at dispatch time rather than cached, so a change to
                // LogRegistry.androidLogger takes effect on the next callback.
                val logger = LogRegistry.androidLogger
                // Checking enabled first means RouterLogger.log is not called at all when logging
                // is off. The message is passed as separate pieces plus the instance ID instead of
                // a prebuilt string.
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                // The callback goes to this single listener, and the non-post-bid listeners are
                // skipped for this event.
                postbidListener.onInterstitialAdReady(instanceId)
            } else if (instanceId !in interstitialInstanceIds) {
                // filterNot copies the matching listeners into a new list before forEach runs.
                // Listeners added or removed during the loop therefore do not affect this
                // dispatch. An exception thrown by one listener is not caught here, so it stops
                // the remaining listeners and propagates to the caller.
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        // The logger is fetched again for each listener, so each delivery gets its
                        // own FINE log line.
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdReady(instanceId)
                    }
            } else {
                // Reached only when the ID is in interstitialInstanceIds and no post-bid listener
                // matches. The event is dropped, and the warning is the only trace it leaves.
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdReady(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The IronSourceError from the SDK is passed unchanged to whichever listeners the routing
        // picks, and the same object is handed to each mediator listener in turn.
        override fun onInterstitialAdLoadFailed(
            instanceId: String,
            error: IronSourceError,
        ) {
            // The same lookup as in onInterstitialAdReady runs again here. Because it reads the
            // set at callback time, a post-bid listener removed after the ready event no longer
            // receives the load failure.
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onInterstitialAdLoadFailed(instanceId, error)
            } else if (instanceId !in interstitialInstanceIds) {
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdLoadFailed(instanceId, error)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdLoadFailed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // Show-side callbacks follow the same rules as load callbacks. An opened event for an ID
        // with a post-bid listener never reaches the non-post-bid listeners.
        override fun onInterstitialAdOpened(instanceId: String) {
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onInterstitialAdOpened(instanceId)
            } else if (instanceId !in interstitialInstanceIds) {
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdOpened(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdOpened(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The closed event follows the same three-way choice, based on the listeners present when
        // the close happens, not when the ad loaded.
        override fun onInterstitialAdClosed(instanceId: String) {
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onInterstitialAdClosed(instanceId)
            } else if (instanceId !in interstitialInstanceIds) {
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdClosed(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClosed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // As with load failures, the error object is forwarded unchanged, either to the single
        // post-bid match or to every non-post-bid listener.
        override fun onInterstitialAdShowFailed(
            instanceId: String,
            error: IronSourceError,
        ) {
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                // Only the first matching post-bid listener receives the show failure.
                postbidListener.onInterstitialAdShowFailed(instanceId, error)
            } else if (instanceId !in interstitialInstanceIds) {
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdShowFailed(instanceId, error)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdShowFailed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // This is the last interstitial callback. The click reaches the post-bid match, or every
        // non-post-bid listener, or no listener, by the same rules as the methods above.
        override fun onInterstitialAdClicked(instanceId: String) {
            val postbidListener = interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onInterstitialAdClicked(instanceId)
            } else if (instanceId !in interstitialInstanceIds) {
                interstitialListeners.filterNot { it is PostBidInterstitialListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onInterstitialAdClicked(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClicked(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }
    }

    /**
     * Rewarded-video twin of interstitialRouter. It matches PostBidRewardedVideoListener instances
     * in rewardedListeners and consults rewardedInstanceIds. The two ad types never share sets, so
     * an interstitial registration does not affect rewarded routing.
     */
    @JvmField
    val rewardedVideoRouter = object : ISDemandOnlyRewardedVideoListener {
        // Example: IDs {"R"}, listeners [mediator M] only. A load success for "R" finds no
        // post-bid match and "R" is in the set, so a warning is logged and M is not called. A load
        // success for "S" reaches M.
        override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
            // The first PostBidRewardedVideoListener whose instanceId matches wins. Other rewarded
            // listeners are never checked for an ID match; they only receive callbacks as a group.
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onRewardedVideoAdLoadSuccess(instanceId)
            } else if (instanceId !in rewardedInstanceIds) {
                // The type test excludes every PostBidRewardedVideoListener, including those for
                // other IDs. Post-bid listeners therefore never see callbacks for IDs they do not
                // own.
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdLoadSuccess(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadSuccess(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The error argument travels unchanged to the chosen listener or listeners.
        override fun onRewardedVideoAdLoadFailed(
            instanceId: String,
            error: IronSourceError,
        ) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                // Once the post-bid listener takes the load failure, the non-post-bid listeners
                // are not informed.
                postbidListener.onRewardedVideoAdLoadFailed(instanceId, error)
            } else if (instanceId !in rewardedInstanceIds) {
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdLoadFailed(instanceId, error)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadFailed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // Same routing for the opened event. The decision is made again from the current sets,
        // independent of how the load callbacks were routed.
        override fun onRewardedVideoAdOpened(instanceId: String) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onRewardedVideoAdOpened(instanceId)
            } else if (instanceId !in rewardedInstanceIds) {
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdOpened(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdOpened(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The closed event is routed from the sets as they are at close time.
        override fun onRewardedVideoAdClosed(instanceId: String) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onRewardedVideoAdClosed(instanceId)
            } else if (instanceId !in rewardedInstanceIds) {
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdClosed(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClosed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The show failure is routed like the load failure, with the error passed through
        // unchanged.
        override fun onRewardedVideoAdShowFailed(
            instanceId: String,
            error: IronSourceError,
        ) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                // Only the first matching post-bid listener receives the show failure.
                postbidListener.onRewardedVideoAdShowFailed(instanceId, error)
            } else if (instanceId !in rewardedInstanceIds) {
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdShowFailed(instanceId, error)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdShowFailed(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // Click callbacks use the same three-way choice.
        override fun onRewardedVideoAdClicked(instanceId: String) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                postbidListener.onRewardedVideoAdClicked(instanceId)
            } else if (instanceId !in rewardedInstanceIds) {
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdClicked(instanceId)
                    }
            } else {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClicked(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }

        // The reward callback is routed like every other rewarded event. If the ID is in
        // rewardedInstanceIds and its post-bid listener is gone, the reward is only logged as a
        // warning.
        override fun onRewardedVideoAdRewarded(instanceId: String) {
            val postbidListener = rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }

            if (postbidListener != null) {
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded(", instanceId, ") on postBidListener", logger.delegate, Level.FINE)
                }
                // This single post-bid listener is the only receiver of the reward for its
                // instance ID.
                postbidListener.onRewardedVideoAdRewarded(instanceId)
            } else if (instanceId !in rewardedInstanceIds) {
                // Every non-post-bid rewarded listener is called in turn. An exception from one
                // stops the later ones from receiving the reward.
                rewardedListeners.filterNot { it is PostBidRewardedVideoListener }
                    .forEach {
                        val logger = LogRegistry.androidLogger
                        if (logger.enabled) {
                            RouterLogger.log("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded(", instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                        }
                        it.onRewardedVideoAdRewarded(instanceId)
                    }
            } else {
                // This warning is the last branch of the last callback. Like the others, it is
                // written only when the logger is enabled and does not call any listener.
                val logger = LogRegistry.androidLogger
                if (logger.enabled) {
                    RouterLogger.log("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdRewarded(", instanceId, ")", logger.delegate, Level.WARNING)
                }
            }
        }
    }
}
