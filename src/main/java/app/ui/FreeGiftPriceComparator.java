/*
 * Orders FreeGift objects by ascending TotalPrice through Double.compare, so a cheaper gift sorts
 * first. An argument that is not a FreeGift throws ClassCastException at the cast.
 */
package app.ui;

import com.torlanix.data.model.promotion.FreeGift;

import java.util.Comparator;

final class FreeGiftPriceComparator implements Comparator {
    private FreeGiftAdapter adapter;

    FreeGiftPriceComparator(FreeGiftAdapter freeGiftAdapter) {
        this.adapter = freeGiftAdapter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return Double.compare(((FreeGift) obj).TotalPrice, ((FreeGift) obj2).TotalPrice);
    }
}
