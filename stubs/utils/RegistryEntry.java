/* Stand-in for the mediation SDK's (BidMachine) pending-registry entry, filed under utils/ by the renamer: an entry under an id. */
package utils;

public class RegistryEntry {
    public final String id;

    public RegistryEntry(String id) {
        this.id = id;
    }
}
