/* Stand-in for the RenlaRix ads SDK (an ad service): called members only. */
package com.renlarix.sdk;

public enum BaseAdLifecycleEvent { AD_DATA_LOAD_STARTED }
