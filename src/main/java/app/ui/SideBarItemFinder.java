/*
 * Searches a sidebar item list from the start. Each method returns the first matching index, or -1
 * when nothing matches, including for an empty list.
 */
package app.ui;

import java.util.List;

public final class SideBarItemFinder {
    List<SideBarItem2> items;

    public SideBarItemFinder(List<SideBarItem2> list) {
        this.items = list;
    }

    public final int indexOfSideBarTitle(String title) {
        for (int i = 0; i < this.items.size(); i++) {
            // Items with a null title are skipped, so a null title argument never matches.
            if (this.items.get(i).getSideBarTitle() != null && this.items.get(i).getSideBarTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfInfoModule() {
        for (int i = 0; i < this.items.size(); i++) {
            // The info module is found by type: it is the first SideBarIconItemA in the list.
            if ((this.items.get(i) instanceof SideBarIconItemA)) {
                return i;
            }
        }
        return -1;
    }
}
