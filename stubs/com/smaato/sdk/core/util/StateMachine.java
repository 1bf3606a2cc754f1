/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.core.util;

import java.util.ArrayList;
import java.util.List;

/** The player's state machine: it keeps the events it was given, in order. */
public class StateMachine<Event, State> {
    public final List<Event> events = new ArrayList<>();

    public void onEvent(Event event) { events.add(event); }
}
