/* Stand-in for the AppLovin MAX SDK (a mediation host that loads adapters by reflection): called members only. */
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {
    Bundle getServerParameters();
}
