/*
 * Marker type with no members of its own, tagged as ECouponEventMarker.
 */
package app.ui;

public class HotListItem implements ECouponEventMarker {
}
