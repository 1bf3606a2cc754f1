/*
 * Finds the first reachable media file of a VAST ad and classifies the device's current network.
 * probeMediaFiles starts a background thread that walks the list in order. A file already in the
 * disk cache is reported at once; otherwise a request goes through the shared Volley queue, the
 * thread blocks on it, and the first success is reported. When every file fails, the last HTTP
 * status seen becomes a VastError. Results are posted to the main thread, and each callback
 * invocation logs whatever the callback throws.
 */
package com.renlarix.vast.player.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.renlarix.sdk.StabilityHelper;
import com.renlarix.vast.player.CallbackWithVastError;
import com.renlarix.vast.player.VastError;
import com.renlarix.vast.player.model.VastUtils;
import com.renlarix.vast.player.model.vo.VastMediaFile;
import com.renlarix.vast.player.utils.DiskCacheUtil;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class NetworkUtils {
    /**
     * Bound to the main looper, so every callback runs on the UI thread even though probing
     * happens on a worker thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void probeMediaFiles(Context context, List<VastMediaFile> vastMediaFiles, CallbackWithVastError<VastMediaFile> callback) throws Throwable {
        // Returns immediately; the outcome arrives later through at most one callback, none if the
        // worker ends on an unexpected throwable.
        new Thread(() -> probeMediaFilesInOrderSafely(vastMediaFiles, callback, context)).start();
    }

    private static void probeMediaFilesInOrderSafely(List vastMediaFiles, CallbackWithVastError callback, Context context) {
        try {
            // Stays 200 unless a Volley error carries a response, so an empty list, or failures
            // that carry no Volley error, end as UNIDENTIFIED.
            int statusCode = HttpURLConnection.HTTP_OK;

            Iterator iterator = vastMediaFiles.iterator();
            while(iterator.hasNext()) {
                VastMediaFile mediaFile = (VastMediaFile)iterator.next();
                // A cache hit ends the probe without any network request; later files are never
                // examined.
                if (DiskCacheUtil.containsFileCache(mediaFile.getUrl())) {
                    handler.post(() -> invokeCachedCallback(callback, mediaFile));
                    return;
                }

                RequestFuture<String> future = RequestFuture.newFuture();
                // Method code 4 is Volley's HEAD, so only headers are fetched; the future serves
                // as both the success and the error listener.
                Request<String> request = new StringRequest(
                        4,
                        mediaFile.getUrl(),
                        future,
                        future
                );
                // A 4000 ms timeout and zero retries give each file a single attempt before the
                // loop moves on.
                request.setRetryPolicy(
                        new DefaultRetryPolicy(
                                4000,
                                0,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                        )
                );
                VastUtils.addToRequestQueue(context, request);
                try {
                    // Blocks until the request has completed
                    future.get();
                    // Any successful response selects this file; the response body is ignored.
                    handler.post(() -> invokeLoadedCallback(callback, mediaFile));
                    return;
                } catch (InterruptedException e) {
                    // An interrupted wait is logged and the loop tries the next file.
                    StabilityHelper.logException(NetworkUtils.class, e);
                } catch (ExecutionException e) {
                    if (e.getCause() instanceof VolleyError) {
                        VolleyError error = (VolleyError)e.getCause();
                        // Overwritten on every HTTP failure, so only the last one counts: a 404 on
                        // the first file and a 408 on the second report MEDIAFILE_TIMEOUT.
                        statusCode = error.networkResponse.statusCode;
                    }
                } catch (RuntimeException e) {
                    StabilityHelper.logException(NetworkUtils.class, e);
                }
            }

            // Any status other than 404 or 408, including the initial 200, maps to UNIDENTIFIED.
            VastError error = VastError.UNIDENTIFIED;
            if (statusCode == 404) {
                error = VastError.MEDIAFILE_NOT_FOUND;
            } else if (statusCode == 408) {
                error = VastError.MEDIAFILE_TIMEOUT;
            }

            // Copied to an effectively final local because the lambda cannot capture the
            // reassigned error variable.
            final VastError reportedError = error;
            handler.post(() -> invokeErrorCallback(callback, reportedError));
        } catch (Throwable th) {
            // A throwable escaping the loop is only logged, and no callback is made.
            StabilityHelper.logException(NetworkUtils.class, th);
        }
    }

    /**
     * Returns null when no network is active or it is not connected, unlike UNKNOWN, which means
     * connected but not classified.
     */
    public static NetworkType getNetworkType(Context context) throws Throwable {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile connections are bucketed by radio subtype; any subtype not listed falls to
            // UNKNOWN.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NetworkType.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return NetworkType.MOBILE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation, not public in the SDK
                    return NetworkType.MOBILE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetworkType.MOBILE_5G;
                default:
                    return NetworkType.UNKNOWN;
            }
        } else {
            // Transports other than Wi-Fi and mobile, such as Ethernet, are reported as UNKNOWN.
            return NetworkType.UNKNOWN;
        }
    }

    private static void invokeCachedCallback(CallbackWithVastError callback, VastMediaFile vastMediaFile) {
        try {
            // Same call as invokeLoadedCallback, so a cached file and a freshly probed file look
            // identical to the callback.
            callback.onComplete(vastMediaFile, null);
        } catch (Throwable th) {
            StabilityHelper.logException(NetworkUtils.class, th);
        }
    }

    private static void invokeLoadedCallback(CallbackWithVastError callback, VastMediaFile vastMediaFile) {
        try {
            callback.onComplete(vastMediaFile, null);
        } catch (Throwable th) {
            StabilityHelper.logException(NetworkUtils.class, th);
        }
    }

    private static void invokeErrorCallback(CallbackWithVastError callback, VastError error) {
        try {
            // A null file together with the error signals failure.
            callback.onComplete(null, error);
        } catch (Throwable th) {
            StabilityHelper.logException(NetworkUtils.class, th);
        }
    }
}
