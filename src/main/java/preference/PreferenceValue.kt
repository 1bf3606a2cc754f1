package preference

/** A stored preference's value, as read at one moment. */
class PreferenceValue(val value: Any?)
