// Stand-in for the mediation SDK's (BidMachine) result callback, filed under common/ by the renamer.
package common;

public interface ResultListener {
    void onResult(Object result);
}
