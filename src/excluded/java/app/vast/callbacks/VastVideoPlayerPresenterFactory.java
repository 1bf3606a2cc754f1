/*
 * Holds the collaborators that VastPlayerCreatedConsumer reads when it assembles a
 * VastVideoPlayerPresenter: the companion presenter factory, the icon presenter factory and the
 * state machine factory. It also keeps a PlayerHolder in dependencies. It builds nothing itself,
 * and each field is set once in the constructor.
 */
package app.vast.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class VastVideoPlayerPresenterFactory {
    public final PlayerHolder dependencies;
    public final CompanionPresenterFactory companionFactory;
    public final IconPresenterFactory iconFactory;
    public final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public VastVideoPlayerPresenterFactory(@NonNull PlayerHolder playerHolder, @NonNull CompanionPresenterFactory companionPresenterFactory, @NonNull IconPresenterFactory iconPresenterFactory, @NonNull VastVideoPlayerStateMachineFactory vastVideoPlayerStateMachineFactory) {
        // Each argument passes through Objects.requireNonNull at construction, matching its
        // @NonNull annotation.
        this.dependencies = Objects.requireNonNull(playerHolder);
        this.companionFactory = Objects.requireNonNull(companionPresenterFactory);
        this.iconFactory = Objects.requireNonNull(iconPresenterFactory);
        this.stateMachineFactory = Objects.requireNonNull(vastVideoPlayerStateMachineFactory);
    }
}
