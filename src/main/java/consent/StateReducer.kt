/*
 * Returns the state unchanged, so each vendor list update re-emits it.
 */
package consent

import showads.ShowAdsState

class StateReducer : (ShowAdsState, Unit) -> ShowAdsState {
    override fun invoke(state: ShowAdsState, unused: Unit) = state
}
