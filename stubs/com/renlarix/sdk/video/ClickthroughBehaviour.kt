package com.renlarix.sdk.video

/** Stand-in for the RenlaRix SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
enum class ClickthroughBehaviour { CTA_ONLY, ANYWHERE }
