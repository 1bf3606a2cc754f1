/*
 * Adds click handling to a Modifier only when a handler is given; a null handler leaves the
 * Modifier unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: (() -> Unit)?) =
    if (onClick != null) {
        clickable(
            onClick = onClick
        )
    } else {
        this
    }
