package model

/** Content that an ad expands into, shown over the app. */
class ExpandedContent(val url: String)
