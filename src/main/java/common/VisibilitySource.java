package common;

/** Who tracks a banner's visibility: the mediation SDK itself, or the ad network. */
public enum VisibilitySource {
	BidMachine, Network
}
