package consent.adprefs

/** What the ad preferences page shows over its list: the save confirmation, or the load error. */
sealed class ViewState {
    object Confirm : ViewState()
    object Error : ViewState()
}
