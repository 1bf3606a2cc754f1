/* Stand-in for the Smaato SDK (an ad service): called members only. */
package com.smaato.sdk.ub.util;

import org.json.JSONObject;

/** A request model that writes itself as JSON. */
public interface Obj2JsonConvertable {
    JSONObject toJson();
}
