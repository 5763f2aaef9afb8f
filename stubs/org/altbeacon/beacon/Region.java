/* Stand-in for the AltBeacon region type, which no registry serves here: a null identifier matches anything. */
package org.altbeacon.beacon;

public class Region {
    private final String uniqueId;
    private final Identifier id1;
    private final Identifier id2;
    private final Identifier id3;

    /**
     * A null uniqueId is accepted here; AltBeacon throws NullPointerException.
     */
    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
    }

    boolean matches(Beacon beacon) {
        return matches(id1, beacon.getId1()) && matches(id2, beacon.getId2()) && matches(id3, beacon.getId3());
    }

    private static boolean matches(Identifier wanted, Identifier actual) {
        return wanted == null || wanted.equals(actual);
    }

    @Override
    public String toString() {
        return uniqueId;
    }
}
