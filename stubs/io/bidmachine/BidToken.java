// Stand-in for the mediation SDK's (BidMachine) bid token: an id for an ad request that expires after
// its configured seconds on the main looper and then tells its listener.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class BidToken {
    private final String id = UUID.randomUUID().toString();
    private final AdRequest<?, ?, ?> adRequest;
    private final long expirationSeconds;
    private final ExpirationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            listener.onExpired(BidToken.this);
        }
    };

    public BidToken(AdRequest<?, ?, ?> adRequest, long expirationSeconds, ExpirationListener listener) {
        this.adRequest = adRequest;
        this.expirationSeconds = expirationSeconds;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void startExpiration() {
        handler.postDelayed(expire, expirationSeconds * 1000L);
    }

    public void stopExpiration() {
        handler.removeCallbacks(expire);
    }

    public void destroyAdRequest() {
        adRequest.destroy();
    }
}
