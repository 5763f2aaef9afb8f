/* Stand-in for the AltBeacon identifier type, which no registry serves here: a plain text value. */
package org.altbeacon.beacon;

public class Identifier {
    private final String value;

    public Identifier(String value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        this.value = value;
    }

    /**
     * Compares text, ignoring case; AltBeacon compares parsed bytes.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && ((Identifier) other).value.equalsIgnoreCase(value);
    }

    @Override
    public int hashCode() {
        return value.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
