package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * Stand-in for the Moloco SDK's user-event builder (not served by any registry): passed through to the renderer;
 * the user interactions name the renderer's buttons.
 */
interface CustomUserEventBuilderService {
    sealed class UserInteraction {
        class Button(val buttonType: ButtonType) : UserInteraction() {
            enum class ButtonType { MUTE, UNMUTE }
        }
    }
}
