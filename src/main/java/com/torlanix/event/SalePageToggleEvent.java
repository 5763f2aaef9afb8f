package com.torlanix.event;

import com.torlanix.data.model.promotion.Promotion;

import java.util.List;

/**
 * Posted with a category's promotions; the sale page / promotion toggle is shown only when there
 * are any.
 */
public class SalePageToggleEvent {
    private final List<Promotion> promotions;

    public SalePageToggleEvent(List<Promotion> promotions) {
        this.promotions = promotions;
    }

    /**
     * A null list and an empty list both hide the toggle; only a list with at least one promotion
     * shows it.
     */
    public boolean getShouldSalePageToggleVisible() {
        return promotions != null && !promotions.isEmpty();
    }
}
