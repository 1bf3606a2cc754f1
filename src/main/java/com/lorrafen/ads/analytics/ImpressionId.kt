package com.lorrafen.ads.analytics

/** The id that ties an ad's analytics events to one impression. */
data class ImpressionId(val value: String)
