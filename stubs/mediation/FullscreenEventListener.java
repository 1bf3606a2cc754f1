// Stand-in for the mediation SDK's (BidMachine) unified full-screen ad event listener.
package mediation;

public interface FullscreenEventListener extends EventListener {
}
