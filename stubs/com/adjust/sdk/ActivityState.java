/* Stand-in for the Adjust SDK's stored activity state (an attribution service): the fields that are read. */
package com.adjust.sdk;

import java.util.UUID;

public class ActivityState {
    public int sessionCount;
    public int subsessionCount;
    public long sessionLength = -1;
    public long timeSpent = -1;
    public long lastInterval = -1;
    public String uuid = UUID.randomUUID().toString();
}
