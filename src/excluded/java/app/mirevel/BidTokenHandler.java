package app.mirevel;

import androidx.arch.core.util.Function;

import com.applovin.impl.h5;

import io.bidmachine.BidToken;

import model.Phase;

import provider.Provider;

import utils.Consumer;

public final class BidTokenHandler implements Consumer, Function, Provider {
    public final Object value;

    public BidTokenHandler(Object obj) {
        this.value = obj;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.C((com.applovin.impl.sdk.ad.b_2) this.value, (h5) obj);
    }

    @Override
    public void execute(Object obj) {
        AdSession session = (AdSession) this.value;
        AdUnit it = (AdUnit) obj;
        RemoveAction removeAction = new RemoveAction(session, it);
        it.setClosing(true);

        session.interceptorState.onPhase(it.getView(), Phase.Disappear, removeAction);
    }

    @Override
    public Object get() {
        return androidx.browser.trusted.c.b("", ((BidToken) this.value).getId());
    }
}
