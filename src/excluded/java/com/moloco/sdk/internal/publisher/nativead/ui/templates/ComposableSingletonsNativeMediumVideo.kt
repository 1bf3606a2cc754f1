/*
 * Draws NativeMediumVideo at 300 by 250 dp by wiring a hand-built AdViewModel into
 * NativeMediumVideoData alongside fixed title, studio, icon, rating and call-to-action fields. The
 * AdViewModel exposes constant state flows and reports its current part as a linear video. That
 * part's LinearViewModel supplies a remote video URI and starts muted at position 0, with no skip
 * countdown and no privacy icon. Every callback on both view models is empty, so playback events,
 * clicks and skips are dropped. Nothing in the flows changes unless a caller writes to the mutable
 * ones.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PreparedVastResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ValueWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose generated class.
 * Contains different native ad preview layouts.
 */
internal object `ComposableSingletons$NativeMediumVideoKt` {
    internal var lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -1377693754,
        false
    ) { composer: Composer?, changed: Int ->
        if ((((changed and 0xB) == 0x2) && composer!!.skipping).not()) {
            // Default mask 0 uses every argument as given. The Video wrapper pairs the stub view
            // model with an empty lambda.
            NativeMediumVideo(
                Modifier.size(300.dp, 250.dp),
                NativeMediumVideoData(
                    NativeMediumVideoData.Video(
                        object : AdViewModel {
                            // Replay is off and the CTA is reported available from the start, and
                            // no code here ever updates either flow.
                            override val canReplay: StateFlow<Boolean> = MutableStateFlow(
                                false
                            )

                            override val ctaAvailable: StateFlow<Boolean> =
                                MutableStateFlow(true)

                            // The current part is fixed to a single linear part, and no other part
                            // is ever emitted, so the view never moves past the video.
                            override val currentAdPart: StateFlow<AdViewModel.AdPart> =
                                MutableStateFlow(
                                    AdViewModel.AdPart.Linear(
                                        object : LinearViewModel {
                                            // Null means no skip countdown is offered.
                                            override val canSkipAfterSeconds: MutableStateFlow<Int?> =
                                                MutableStateFlow(
                                                    null
                                                )

                                            // Marks the video as clickable even though
                                            // onClickThrough ignores the click.
                                            override val hasClickThrough: Boolean =
                                                true

                                            // Declared mutable, so a writer can toggle mute. The
                                            // initial value starts playback muted.
                                            override val mute: MutableStateFlow<Boolean> =
                                                MutableStateFlow(
                                                    true
                                                )

                                            // Playback starts at 0 ms, wrapped in ValueWrapper
                                            // rather than held as a bare Long.
                                            override val startFromMillis:
                                                    MutableStateFlow<ValueWrapper<Long>> =
                                                MutableStateFlow(
                                                    ValueWrapper(
                                                        0L
                                                    )
                                                )

                                            // Null means there is no VAST privacy icon to show.
                                            override val vastPrivacyIcon:
                                                    MutableStateFlow<PreparedVastResource?> =
                                                MutableStateFlow(
                                                    null
                                                )

                                            // A remote MP4, so playing it needs network access.
                                            override val videoUri: String =
                                                "https://file-examples.com/storage/fee472ce6e64b122ba0c8b3/2017/04/file_example_MP4_640_3MG.mp4"

                                            // Button render and unrender tracking are no-ops in
                                            // this stub.
                                            override fun onButtonRendered(button: CustomUserEventBuilderService.UserInteraction.Button) {
                                            }

                                            override fun onButtonUnRendered(buttonType: CustomUserEventBuilderService.UserInteraction.Button.ButtonType) {
                                            }

                                            override fun onClickThrough(position: CustomUserEventBuilderService.UserInteraction.Position) {
                                            }

                                            override fun onDisplayStarted() {
                                            }

                                            // Errors are dropped, so a failed video load leaves no
                                            // trace here.
                                            override fun onError(message: String?) {
                                            }

                                            // Playing-state, mute and progress reports are
                                            // ignored, so the flows above never reflect actual
                                            // playback.
                                            override fun onIsPlaying(isPlaying: Boolean) {
                                            }

                                            override fun onMuteChange(muted: Boolean) {
                                            }

                                            override fun onProgress(progress: PlaybackProgress) {
                                            }

                                            override fun onSkip() {
                                            }

                                            override fun onVastPrivacyIconClick() {
                                            }

                                            override fun onVastPrivacyIconDisplayed() {
                                            }

                                            // Nothing to release, because the stub holds no
                                            // resources beyond its flows.
                                            override fun destroy() {
                                            }
                                        },
                                        false
                                    )
                                )

                            // A new flow is created on every access.
                            override val goNextAction: StateFlow<AdViewModel.GoNextAction>
                                get() = MutableStateFlow(
                                    AdViewModel.GoNextAction.NotAvailable
                                )

                            // The outer model's callbacks are empty too, so CTA taps, replays and
                            // go-next requests change nothing.
                            override fun onButtonRendered(button: CustomUserEventBuilderService.UserInteraction.Button) {
                            }

                            override fun onButtonUnRendered(buttonType: CustomUserEventBuilderService.UserInteraction.Button.ButtonType) {
                            }

                            override fun onCTA() {
                            }

                            override fun onGoNextAction() {
                            }

                            override fun onGoNextActionDelayPassed() {
                            }

                            override fun onReplay() {
                            }
                        },
                        {}
                    ),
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
                0x46,
                0x0
            )
        } else {
            // Reached only after the skip test read composer!!.skipping, so composer is non-null
            // here.
            composer!!.skipToGroupEnd()
        }
    } as Function2<Composer?, Int, Unit>
}
