package com.moloco.sdk.internal

import androidx.compose.ui.graphics.Color

/** The brand colour of the native ad templates' CTA button. */
val molocoBlue = Color(0xFF1F5BD8)
