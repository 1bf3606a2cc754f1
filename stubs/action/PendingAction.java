// Stand-in for the mediation SDK's (BidMachine) deferred action, filed under action/ by the renamer.
package action;

public interface PendingAction {
    void perform();
}
