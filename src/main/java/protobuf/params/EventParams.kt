package protobuf.params

/** The parameters of one tracked event besides its [ParamsBuilder] values. The waterfall sets none. */
class EventParams
