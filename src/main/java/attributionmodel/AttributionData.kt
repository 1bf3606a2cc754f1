package attributionmodel

/**
 * The install attribution that the ads start is held for: the network that brought the install,
 * null while no attribution is known.
 */
data class AttributionData(val network: String?)
