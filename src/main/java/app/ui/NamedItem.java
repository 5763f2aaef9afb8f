/*
 * Marker item that carries only a display name.
 */
package app.ui;

public class NamedItem implements ECouponEventMarker {
    public String name;

    public NamedItem(String $name) {
        this.name = $name;
    }
}
