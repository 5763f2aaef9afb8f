/*
 * Item carrying an enabled flag, which is always true after construction.
 */
package app.ui;

public class ToggleItem2 implements ECouponEventMarker {
    public boolean enabled;

    public ToggleItem2(boolean state)
    {
        this.enabled = true;
    }
}
