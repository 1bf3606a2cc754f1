/* Stand-in for the IronSource LevelPlay mediation SDK (a host program that loads custom adapters by reflection): called members only. */
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface InterstitialAdListener extends AdapterAdListener {
}
