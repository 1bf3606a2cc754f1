/*
 * Holds one composable lambda that draws NativeMediumImage at 300 by 250 dp. It fills the layout
 * with two images, a fixed title and studio text, a 4.0-of-5 rating and a call-to-action, all with
 * empty handlers. It emits the layout unless changed masked with 0xB equals 2 and the composer is
 * skipping.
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
internal object `ComposableSingletons$NativeMediumImageKt` {
    internal var lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        1289358854,
        false
    ) { composer: Composer?, changed: Int ->
        if (((changed and 0xB) != 2) || !composer!!.skipping) {
            NativeMediumImage(
                Modifier.size(300.dp, 250.dp),
                NativeMediumImageData(
                    NativeTemplateBaseData.Image(
                        "https://cdn.pixabay.com/photo/2018/04/22/12/27/butterfly-3340921_1280.png"
                    ) {},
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
            // Reached only when the mask gave 2 and composer!!.skipping was true, so composer is
            // non-null here.
            composer!!.skipToGroupEnd()
        }
    } as Function2<Composer?, Int, Unit>
}
