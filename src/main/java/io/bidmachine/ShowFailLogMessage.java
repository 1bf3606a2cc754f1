/*
 * One payload, two uses: as an AdError it becomes a processShowFail log line, and as an
 * Application it is passed to HyBid.b when the database is reset.
 */
package io.bidmachine;

import android.app.Application;

import core.AdError;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import util.MessageSupplier;

public final class ShowFailLogMessage implements MessageSupplier, OnDatabaseResetListener {

    public final Object context;

    public ShowFailLogMessage(Object context) {
        this.context = context;
    }

    @Override
    public Object get() {
        // A payload of the other type throws ClassCastException here.
        return "processShowFail - " + ((AdError) this.context);
    }

    @Override
    public void onDatabaseReset() {
        HyBid.b((Application) this.context);
    }

}
