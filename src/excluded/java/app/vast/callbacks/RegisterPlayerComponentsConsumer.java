/*
 * Consumer that casts what it receives to DiRegistry and hands it to DiPlayerLayer.k, so any other
 * type fails the cast.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class RegisterPlayerComponentsConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        DiPlayerLayer.k((DiRegistry)object);
    }
}
