// Stand-in for the mediation SDK's (BidMachine) internal ad callback: the events an ad's processing reports.
package io.bidmachine;

public interface AdProcessCallback {
    void processClicked();

    void processClosed();

    void processVisibilityTrackerImpression();
}
