/*
 * One holder serves three callback interfaces by casting its stored value to what each call needs,
 * so only the method matching the value's real type succeeds. On the session path, execute first
 * passes the session's active unit and a BidTokenHandler to Utils.withValue. It then asks the
 * interceptor state to run a ShownAction for the given unit at the Appear phase of that unit's
 * view.
 */
package app.mirevel;

import androidx.arch.core.util.Function;

import model.Phase;

import org.json.JSONArray;

import supply.ValueSupplier;

import utils.Consumer;
import utils.Utils;

public final class ResultHandler implements Consumer, Function, ValueSupplier {
    public final Object value;

    public ResultHandler(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        String message = (String) this.value;
        throw new com.google.gson.i(message);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.B((com.applovin.impl.sdk.ad.b_2) this.value, (JSONArray) obj);
    }

    @Override
    public void execute(Object obj) {
        AdSession session = (AdSession) this.value;
        AdUnit it = (AdUnit) obj;

        Utils.withValue(session.activeUnit, new BidTokenHandler(session));

        ShownAction shownAction = new ShownAction(it);
        session.interceptorState.onPhase(
            it.getView(),
            Phase.Appear,
            shownAction
        );
    }
}
