// Stand-in for the mediation SDK's (BidMachine) lock object of its preferences, filed under sync/ by the renamer.
package sync;

public final class PrefsLock {
}
