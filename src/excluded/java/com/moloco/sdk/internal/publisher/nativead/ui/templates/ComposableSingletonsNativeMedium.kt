/*
 * Holds the composition for NativeMedium. lambda_2 builds a 300 by 250 dp NativeMedium filled with
 * a fixed title, studio, icon image, a 4.0-of-5 rating and a call-to-action, and passes lambda_1
 * as its content slot. lambda_1 shows a single "content" Text. Each lambda runs its body unless
 * its changed mask says nothing changed and the composer is skipping, in which case it skips to
 * its group end.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose generated class.
 * Contains different native ad preview layouts.
 */
internal object `ComposableSingletons$NativeMediumKt` {
    /**
     * Skip test: changed and 0x51 must equal 0x10 while the composer is skipping. For example,
     * changed = 0x10 skips, and changed = 0x11 redraws because bit 0 survives the mask.
     */
    internal var lambda_1: Function3<BoxScope, Composer?, Int, Unit> = composableLambdaInstance(
        1227132777,
        false
    ) { scope: BoxScope, composer: Composer?, changed: Int ->
        if ((((changed and 0x51) == 0x10) && composer!!.skipping).not()) {
            Text(
                "content",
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
        } else {
            // Reached only after the mask matched and composer!!.skipping was read, so composer is
            // non-null here.
            composer!!.skipToGroupEnd()
        }
    } as Function3<BoxScope, Composer?, Int, Unit>

    internal var lambda_2: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -432039522,
        false
    ) { composer: Composer?, changed: Int ->
        if ((((changed and 0xB) == 0x2) && composer!!.skipping).not()) {
            // Every TextField, Image, Rating and CTA carries an empty click handler, and the two
            // trailing lambdas are empty, so taps do nothing. Default mask 0 means every argument
            // is used as passed.
            NativeMedium(
                Modifier.size(300.dp, 250.dp),
                NativeTemplateBaseData(
                    NativeTemplateBaseData.TextField("Sample Title") {},
                    NativeTemplateBaseData.TextField("Sample Studio") {},
                    NativeTemplateBaseData.Image(
                        "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s"
                    ) {},
                    NativeTemplateBaseData.Rating(
                        4.0f,
                        5
                    ) {},
                    NativeTemplateBaseData.CTA("Download Now") {},
                    {},
                    {}
                ),
                `ComposableSingletons$NativeMediumKt`.lambda_1,
                composer,
                0x186,
                0x0
            )
        } else {
            composer!!.skipToGroupEnd()
        }
    } as Function2<Composer?, Int, Unit>
}
