// Stand-in for the mediation SDK's (BidMachine) io.bidmachine.TrackEventType: the waterfall's events.
package io.bidmachine;

public enum TrackEventType {
    WaterfallLoadStart, WaterfallLoadFinish, AdUnitLoadFinish, AdUnitWin, AdUnitLoss, AdUnitCheapestDequeued
}
