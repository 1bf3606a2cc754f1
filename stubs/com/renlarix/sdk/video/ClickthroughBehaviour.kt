package com.renlarix.sdk.video

/** Stand-in for the RenlaRix SDK (not on Maven Central): the members the ads area calls; it keeps what it is told. */
enum class ClickthroughBehaviour { CTA_ONLY, ANYWHERE }
