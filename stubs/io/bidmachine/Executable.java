// Stand-in for the mediation SDK's (BidMachine) callback step: run on each of an ad's callbacks.
package io.bidmachine;

public interface Executable {
    void execute(Object callback);
}
