/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    ADAPTER_API, ADAPTER_CALLBACK;

    public void verbose(String message) { Log.v("IronSource", name() + ": " + message); }

    public void error(String message) { Log.e("IronSource", name() + ": " + message); }
}
