/*
 * Holds one composable lambda that draws NativeSmall at 320 by 100 dp. It fills the layout with a
 * fixed title, studio text, icon, 4.0-of-5 rating and call-to-action, each with an empty handler.
 * It renders unless changed masked with 0xB is 2 and the composer is skipping, and then skips to
 * its group end.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose generated class.
 * Contains different native ad preview layouts.
 */
internal object `ComposableSingletons$NativeSmallKt` {
    internal var lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -680307132,
        false
    ) { composer: Composer?, changed: Int ->
        if (((changed and 0xB) != 2) || !composer!!.skipping) {
            // Same base data as the NativeMedium composition, but in a wider and much shorter box,
            // and default mask 0 uses every argument as passed.
            NativeSmall(
                Modifier.size(320.dp, 100.dp),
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
                composer,
                0x6,
                0x0
            )
        } else {
            composer!!.skipToGroupEnd()
        }
    } as Function2<Composer?, Int, Unit>
}
