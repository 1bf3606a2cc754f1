/*
 * Runnable holding three values and a kind code, casting them per kind when run. Kind 0 passes an
 * ActivityHandler, an AdjustEvent and an OnPurchaseVerificationFinishedListener to
 * ActivityHandler.S. Kind 1 passes a placement string, a PAGRewardedRequest and a
 * PangleRewardedVideoAdListener to PangleAdapter.i. Any other kind plays a media item with a media
 * source through the player held by a VideoPlayer.Callback.
 */
package com.adjust.sdk;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.PangleRewardedVideoAdListener;

import media.PlayerMediaSource;

import platform.PlatformInfo;

import player.VideoPlayer;

public final class RunnableTaskI implements Runnable {
    public final Object p1;
    public final Object p2;
    public final Object p3;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskI(Object param1, Object param2, Object param3,int taskKind) {
        p1 = param1;
        p2 = param2;
        p3 = param3;
        kind = taskKind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.S(activityHandler, (AdjustEvent) p2, (OnPurchaseVerificationFinishedListener) p3);
        } else if (kind == 1) {
            String placementID = (String) p1;
            PAGRewardedRequest placementId = (PAGRewardedRequest) p2;
            PangleRewardedVideoAdListener pangleRewardedVideoAdListener = (PangleRewardedVideoAdListener) p3;
            PangleAdapter.i(placementID, placementId, pangleRewardedVideoAdListener);
        } else {
            VideoPlayer.Callback callback = (VideoPlayer.Callback) p1;
            io.bidmachine.media3.common.a_2 mediaItem = (io.bidmachine.media3.common.a_2) p2;
            PlayerMediaSource mediaSource  = (PlayerMediaSource) p3;
            // The player is read from the callback at run time, so the callback must hold one by
            // then; a null player makes the play call throw NullPointerException.
            VideoPlayer postRollPlayer = callback.player;
            int e2 = PlatformInfo.sdkInt;
            postRollPlayer.play(mediaItem, mediaSource);
        }

    }
}
