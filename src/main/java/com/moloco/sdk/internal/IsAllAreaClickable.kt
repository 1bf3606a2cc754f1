/*
 * Chooses a click override from a flag: null when the whole area is clickable, otherwise one
 * shared override, created once on first use, whose three handlers all do nothing.
 */
package com.moloco.sdk.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.OverrideVastContainerOnClick

internal fun OverrideVastContainerOnClick(
    isAllAreaClickable: Boolean
): OverrideVastContainerOnClick? {
    return if (isAllAreaClickable) null else noopClicks
}

private val noopClicks by lazy {
    OverrideVastContainerOnClick(
        {},
        { /* No-op. */ },
        { /* No-op. */ }
    )
}
