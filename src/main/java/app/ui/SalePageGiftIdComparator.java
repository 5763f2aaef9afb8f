/*
 * Orders sale page gifts by SalePageId from highest to lowest, with equal ids comparing as 0.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageGift;

import java.util.Comparator;

final class SalePageGiftIdComparator implements Comparator {
    private ECouponPromotionProcessor owner;

    SalePageGiftIdComparator(ECouponPromotionProcessor owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SalePageGift salePageGift1 = (SalePageGift) o1;
        SalePageGift salePageGift2 = (SalePageGift) o2;
        // Ids 9 and 4 give -1, so 9 sorts first; 4 and 9 give 1, and equal ids give 0.
        if (salePageGift1.SalePageId > salePageGift2.SalePageId) {
            return -1;
        }
        return salePageGift1.SalePageId < salePageGift2.SalePageId ? 1 : 0;
    }
}
