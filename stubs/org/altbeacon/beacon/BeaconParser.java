/* Stand-in for the AltBeacon layout parser, which no registry serves here: only keeps the layout text. */
package org.altbeacon.beacon;

public class BeaconParser {
    private String layout;

    /**
     * Any text is accepted here; AltBeacon parses the layout and throws on a malformed one.
     */
    public BeaconParser setBeaconLayout(String layout) {
        this.layout = layout;
        return this;
    }
}
