/*
 * Event marker carrying a count, plus a helper that caps a list at five entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ListLimiter implements ECouponEventMarker {
    public int count;

    public ListLimiter(int count) {
        this.count = count;
    }

    /**
     * A list longer than five yields a subList view of its first five entries; a list of five or
     * fewer is returned as is.
     */
    public static List limitToFive(ArrayList list) {
        if (list.size() > 5) {
            return list.subList(0, 5);
        } else {
            return list;
        }
    }
}
