/*
 * Builds the device connection record: the caller supplies the connection type, and the VPN and
 * proxy states are read from the system ConnectivityManager as three-valued statuses. Either check
 * gives UNDEFINED when no manager is available; the VPN check also does so when there is no active
 * network or its capabilities cannot be read.
 */
package io.bidmachine;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.ConnectionStatus;
import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

import utils.LogUtils;
import utils.Utils;

public final class ConnectionInfoBuilder {

    @NonNull
    public static Context.Device.Connection buildConnection(@NonNull android.content.Context context, @NonNull ConnectionType connectionType) {
        Context.Device.Connection.Builder connectionBuilder = Context.Device.Connection.newBuilder();
        connectionBuilder.setType(connectionType);
        connectionBuilder.setVpn(isVpnActive(context));
        connectionBuilder.setProxy(isProxyAvailable(context));
        return connectionBuilder.build();
    }

    /**
     * A VPN transport on the active network gives ENABLED, any other transport DISABLED; a
     * throwable from the system calls is logged and ends in UNDEFINED.
     */
    private static ConnectionStatus isVpnActive(@NonNull android.content.Context context) {
        NetworkCapabilities networkCapabilities = null;
        ConnectivityManager connectivityManager = Utils.getConnectivityManager(context);
        if (connectivityManager != null) {
            try {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                }
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }
        }
        return (networkCapabilities == null)
                ? ConnectionStatus.CONNECTION_STATUS_UNDEFINED
                : networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                ? ConnectionStatus.CONNECTION_STATUS_ENABLED
                : ConnectionStatus.CONNECTION_STATUS_DISABLED;
    }

    private static ConnectionStatus isProxyAvailable(@NonNull android.content.Context context) {
        ConnectivityManager connectivityManager = Utils.getConnectivityManager(context);
        if (connectivityManager == null) {
            return ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
        }
        // Any non-null default proxy counts as ENABLED; unlike the VPN check, this call is not
        // wrapped in a try.
        boolean useProxy = connectivityManager.getDefaultProxy() != null;
        return (useProxy)
                ? ConnectionStatus.CONNECTION_STATUS_ENABLED
                : ConnectionStatus.CONNECTION_STATUS_DISABLED;
    }
}
