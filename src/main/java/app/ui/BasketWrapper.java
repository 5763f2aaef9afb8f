/*
 * Holds the basket item for one promotion and shop, plus a merged flag that addSalePage sets to
 * show whether its last add raised an existing line.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;

/**
 * 包裝BasketItem，多加merged變數做個判斷.
 */
public final class BasketWrapper {

    public BasketWrapper(int promotionId, int shopId) {
        item.setPromotionId(promotionId);
        item.setShopId(shopId);
    }

    public boolean merged = false;
    /**
     * Field initialisers run before the constructor body, so item is already non-null when the ids
     * are set.
     */
    public BasicBasketItem item = new BasicBasketItem();
}
