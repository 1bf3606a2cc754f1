// Stand-in for the mediation SDK's (BidMachine) unified ad extras.
package mediation;

public class AdExtras {
}
