/*
 * Receives the outcome of preparing a video player for a VAST media file and turns it into the
 * result handed to the stored PlayerResultConsumer. On success it records the player's duration in
 * the shared VideoSettings and builds a resize manager from the media file and a skip-button
 * manager from the settings. It then sets the starting volume and wraps these with the holder's
 * controller dependency into a b_2. On failure it reports an error code to the VastErrorTracker
 * and then forwards the same exception unchanged.
 */
package app.vast.callbacks;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

public final class MediaFileResultConsumer implements NonNullConsumer<Either<VideoPlayer, Exception>> {
    public final PlayerHolder holder;
    public final VastMediaFileScenario scenario;
    public final VastErrorTracker errorTracker;
    public final PlayerResultConsumer onResult;
    final public VideoSettings settings;

    public MediaFileResultConsumer(PlayerHolder holder, VastMediaFileScenario scenario, VastErrorTracker errorTracker, PlayerResultConsumer onResult, VideoSettings settings) {
        this.holder = holder;
        this.scenario = scenario;
        this.errorTracker = errorTracker;
        this.onResult = onResult;
        this.settings = settings;
    }

    @Override
    public void accept(@NonNull Either<VideoPlayer, Exception> result) {
        PlayerHolder playerHolder = this.holder;
        MediaFile mediaFile = this.scenario.mediaFile;
        Exception exception = result.right();
        PlayerResultConsumer consumer = this.onResult;

        // A null right side is taken as success, so the left side must then hold the player;
        // requireNonNull throws if it does not.
        if (exception == null) {
            VideoPlayer player = Objects.requireNonNull(result.left());
            settings.updateVideoDurationMillis(player.getDuration());
            VideoViewResizeManager videoViewResizeManager = VideoViewResizeManager.create(mediaFile);
            SkipButtonVisibilityManager skipButtonVisibilityManager = SkipButtonVisibilityManager.create(this.settings);
            // Sound starts on only when the ringer is in normal mode and the settings ask for
            // sound; silent or vibrate mode gives volume 0 even with sound enabled.
            player.setVolume(player.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && settings.isVideoSoundOn ? 1f : 0f);
            consumer.accept(Either.left(new b_2(player, videoViewResizeManager, skipButtonVisibilityManager, playerHolder.controllerDependency, this.settings)));
            return;
        }
        try {
            // Rethrowing lets the catch clauses pick the error code by exception type: the two
            // player exceptions track 405, and anything else tracks 400.
            throw exception;
        } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException playerException) {
            PlayerState errorPlayerState = new PlayerState.Builder().setErrorCode(405).build();
            this.errorTracker.track(errorPlayerState);
        } catch (Exception otherException) {
            PlayerState errorPlayerState = new PlayerState.Builder().setErrorCode(400).build();
            this.errorTracker.track(errorPlayerState);
        }
        consumer.accept(Either.right(exception));
    }
}
