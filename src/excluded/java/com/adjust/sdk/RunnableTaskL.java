/*
 * Runnable holding one value and a kind code: kind 0 calls ActivityHandler.u, kind 1 calls x() on
 * a DashMediaSource, kind 2 flushes a MetadataHolder's pending value to its store, and any other
 * kind calls gi_2.a.
 */
package com.adjust.sdk;

import com.inmobi.media.gi_2;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

import metadata.MetadataHolder;

public final class RunnableTaskL implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskL(Object param1, int taskKind) {
        p1 = param1;
        kind = taskKind;
    }
    @Override
    public final void run() {
        if (kind == 0){
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.u(activityHandler);
        } else if (kind == 1) {
            DashMediaSource mediaSource = (DashMediaSource) p1;
            mediaSource.x();
        } else if (kind == 2) {
            MetadataHolder poller = (MetadataHolder) p1;
            String xml = null;
            boolean shouldPoll;
            // takes the pending value and clears its mark, then writes it outside the lock
            synchronized (poller.pendingValue) {
                // The mark flags a value not yet written; because it is read and cleared inside
                // the same lock, of two runs racing here only one sees it set and goes on to
                // write.
                shouldPoll = poller.pendingValue.isMarked();
                if (shouldPoll) {
                    xml = poller.pendingValue.getReference();
                    poller.pendingValue.set(xml, false);
                }
            }
            if (shouldPoll) {
                // The write runs outside the lock, so other code synchronizing on pendingValue is
                // not held up by the store; when nothing was marked, no write happens.
                poller.store.write(poller.key, xml);
            }
        } else {
            gi_2 target = (gi_2) p1;
            gi_2.a(target);
        }

    }
}
