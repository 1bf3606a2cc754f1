// Stand-in for the mediation SDK's (BidMachine) unified mediation parameters.
package adapter;

public class MediationParams {
}
