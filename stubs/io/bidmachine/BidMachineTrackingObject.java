// Stand-in for the mediation SDK's (BidMachine) tracking object of the bid-token manager; nothing reads it.
package io.bidmachine;

public final class BidMachineTrackingObject {
}
