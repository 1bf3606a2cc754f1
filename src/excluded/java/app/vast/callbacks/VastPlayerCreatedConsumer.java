/*
 * Receives the outcome of creating a player as an Either and turns a successful outcome into a
 * VastVideoPlayerPresenter. Either result goes on to the stored VastPlayerCreationConsumer. An
 * exception on the right side is forwarded as a right value. Otherwise the left value is taken as
 * the player. The icon presenter, the companion presenter and the state machine are then built
 * from the factories in the VastVideoPlayerPresenterFactory, using the stored scenario and logger.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class VastPlayerCreatedConsumer implements NonNullConsumer {
    public final VastVideoPlayerPresenterFactory factory;
    public final Logger logger;
    public final VastScenario scenario;
    public final VastVideoPlayerModel model;
    public final VastPlayerCreationConsumer companionCreationConsumer;

    public VastPlayerCreatedConsumer(VastVideoPlayerPresenterFactory vastVideoPlayerPresenterFactory, Logger logger, VastScenario vastScenario, VastVideoPlayerModel vastVideoPlayerModel, VastPlayerCreationConsumer creationConsumer) {
        this.factory = vastVideoPlayerPresenterFactory;
        this.logger = logger;
        this.scenario = vastScenario;
        this.model = vastVideoPlayerModel;
        this.companionCreationConsumer = creationConsumer;
    }

    @Override
    public final void accept(Object object) {
        Either either = (Either)object;
        VastVideoPlayerPresenterFactory presenterFactory = this.factory;
        Objects.requireNonNull(presenterFactory);
        // The right side is checked first, so a failed creation returns early and none of the
        // presenter parts or factories are touched.
        Exception exception = (Exception)either.right();
        VastPlayerCreationConsumer creationConsumer = this.companionCreationConsumer;
        if (exception != null) {
            creationConsumer.accept(Either.right(exception));
            return;
        }
        // This is reached only when the right side is null, and the left value is then used as the
        // player for the presenter.
        com.smaato.sdk.video.vast.vastplayer.b_2 player = Objects.requireNonNull((com.smaato.sdk.video.vast.vastplayer.b_2)either.left());
        IconPresenterFactory iconFactory = presenterFactory.iconFactory;
        VastScenario vastScenario = this.scenario;
        VastMediaFileScenario vastMediaFileScenario = vastScenario.vastMediaFileScenario;
        Logger logger = this.logger;
        // The icon presenter is built from the media-file part of the scenario only, while the
        // companion presenter and the state machine below take the whole scenario.
        VastElementPresenter iconPresenter = iconFactory.create(logger, vastMediaFileScenario);
        VastElementPresenter companionPresenter = presenterFactory.companionFactory.create(logger, vastScenario);
        StateMachine<VastPlayerEvent, VastPlayerState> stateMachine = presenterFactory.stateMachineFactory.create(vastScenario);
        creationConsumer.accept(Either.left(new VastVideoPlayerPresenter(logger, this.model, companionPresenter, iconPresenter, player, stateMachine)));
    }
}
