/*
 * Holds two reusable composable lambdas that draw NativeContainer with fixed content. lambda_2
 * calls NativeContainer and passes lambda_1 as its content slot, and lambda_1 draws two fixed Text
 * lines inside the container's box. Each lambda reads its changed bitmask and the composer's
 * skipping state to decide whether to emit UI or skip to the end of its group.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose generated class.
 * Contains different native ad preview layouts.
 */
internal object `ComposableSingletons$NativeContainerKt` {
    /**
     * Content slot for the container: it receives the box scope and a pressed flag but uses
     * neither. It skips only when changed masked with 0x281 is exactly 128 and the composer is
     * skipping. For example, changed = 0x80 gives 0x80 and 0x281 = 0x80, so it may skip, while
     * changed = 0x81 keeps bit 0 and always redraws.
     */
    internal var lambda_1: Function4<BoxScope, Boolean, Composer?, Int, Unit> = composableLambdaInstance(
        -1942866227,
        false
    ) { content: BoxScope, pressed: Boolean, composer: Composer?, changed: Int ->
        if ((changed and 0x281) == 128 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the string is used: the default mask 65534 (0xFFFE) sets every bit except bit
            // 0, so every other parameter takes its default and the nulls and zeros passed here
            // are ignored.
            Text(
                "adfd as aass asdsa dasd asasd a ds asd s",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                6,
                0,
                65534
            )
            Text(
                "adfd ",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                6,
                0,
                65534
            )
        }
    } as Function4<BoxScope, Boolean, Composer?, Int, Unit>

    internal var lambda_2: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -1922651696,
        false
    ) { composer: Composer?, changed: Int ->
        if ((changed and 0xB) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Default mask 0x1 lets the first argument, passed as null, fall back to its default.
            // The true flag, the two empty callbacks and lambda_1 are used as given.
            NativeContainer(
                null,
                true,
                {},
                {},
                `ComposableSingletons$NativeContainerKt`.lambda_1,
                composer,
                0x6DB0,
                0x1
            )
        }
    } as Function2<Composer?, Int, Unit>
}
