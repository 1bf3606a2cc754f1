// Stand-in for the mediation SDK's (BidMachine) unified ad request parameters.
package adapter;

public class AdRequestParams {
}
