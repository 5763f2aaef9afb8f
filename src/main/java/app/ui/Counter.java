/*
 * Event marker object carrying a single mutable integer count.
 */
package app.ui;

public class Counter implements ECouponEventMarker {
    public int count;

    public Counter(int count) {
        this.count = count;
    }
}
