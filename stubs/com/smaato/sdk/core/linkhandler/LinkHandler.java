/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.core.linkhandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Opens a clicked URL: off the main thread it checks the URL, then it opens it with the app that
 * handles it and reports success, or failure when the URL is not absolute or nothing opens it,
 * on the main thread.
 */
public class LinkHandler {
    private final Context context;
    private final Executor background = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public LinkHandler(Context context) { this.context = context; }

    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onFailure) {
        background.execute(() -> {
            Uri uri = url == null ? null : Uri.parse(url);
            if (uri == null || uri.getScheme() == null) {
                main.post(onFailure);
                return;
            }
            main.post(() -> {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    onSuccess.run();
                } catch (ActivityNotFoundException e) {
                    onFailure.run();
                }
            });
        });
    }
}
