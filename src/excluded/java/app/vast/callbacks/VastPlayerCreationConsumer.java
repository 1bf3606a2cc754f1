/*
 * Consumer that casts what it receives to Either and passes it to the static
 * VastVideoPlayerCreator.a, together with the stored creator, logger and creation listener.
 * VastPlayerCreatedConsumer sends it both a built presenter on the left and a creation exception
 * on the right.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

public final class VastPlayerCreationConsumer implements NonNullConsumer {
    public final VastVideoPlayerCreator creator;
    public final Logger logger;
    public final NonNullConsumer creationListener;

    public VastPlayerCreationConsumer(VastVideoPlayerCreator vastVideoPlayerCreator, Logger logger, NonNullConsumer creationListener) {
        this.creator = vastVideoPlayerCreator;
        this.logger = logger;
        this.creationListener = creationListener;
    }

    @Override
    public final void accept(Object object) {
        NonNullConsumer listener = this.creationListener;
        Either either = (Either)object;
        VastVideoPlayerCreator.a(this.creator, this.logger, listener, either);
    }
}
