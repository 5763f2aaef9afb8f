/*
 * Static helpers that filter, search and count raw ArrayLists through single-method test objects.
 * The instance side holds a list of sidebar category items, with a static slot for a shared
 * instance. Every helper except filterList treats a null list as empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class CollectionUtils {

    /**
     * Removes every element the predicate rejects, in place. Removing through iterator.remove
     * avoids the ConcurrentModificationException that list.remove inside the loop would raise.
     */
    public static void removeUnmatched(ArrayList arrayList, Predicate predicate) {
        if (arrayList != null) {
            for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
                if (!predicate.test(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the first element, in list order, that passes the test. It returns null when none
     * passes or the list is null, so a matching null element is indistinguishable from no match.
     */
    public static Object findFirst(ArrayList arrayList, Predicate predicate) {
        if (arrayList != null) {
            for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
                Object item = iterator.next();
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static int countMatching(ArrayList arrayList, GiftCountFilter giftCountFilter) {
        int result = 0;
        if (arrayList != null) {
            for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
                if (giftCountFilter.test(iterator.next())) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Requires a non-null list, since its size is read at once. It returns a new list in the
     * original order and leaves the input unchanged.
     */
    public static ArrayList filterList(ArrayList arrayList, ECouponTypeFilter eCouponTypeFilter) {
        ArrayList<Object> result = new ArrayList<>(arrayList.size());
        for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (eCouponTypeFilter.test(item)) {
                result.add(item);
            }
        }

        return result;
    }

    public ArrayList<SideBarCategoryItem> items = new ArrayList<>();
    public static CollectionUtils instance;

    public interface Mapper<I, O> {
        O map(I item);
    }

    public void clearItems() {
        this.items.clear();
    }

    public void addItem(SideBarCategoryItem item) {
        this.items.add(item);
    }

    public ArrayList<SideBarCategoryItem> getItems() {
        return this.items;
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

}
