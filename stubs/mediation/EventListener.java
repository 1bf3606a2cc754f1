// Stand-in for the mediation SDK's (BidMachine) unified ad event listener.
package mediation;

public interface EventListener {
}
