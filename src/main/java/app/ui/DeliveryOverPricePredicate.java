/*
 * Filter condition used by CartItemBuilder to keep only the delivery options whose fee still
 * depends on order total.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

/**
 * Judge the deliveryItem is qualified to Over Price type delivery item.
 */
final class DeliveryOverPricePredicate
        implements CollectionUtils.Predicate
{

    private CartItemBuilder builder;

    DeliveryOverPricePredicate(CartItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean test(Object o) {
        DeliveryTypeList item = (DeliveryTypeList) o;

        boolean isSelected = item.getIsSelected();
        boolean isOverPriceType = PriceType.OverPrice.name().equals(item.getFeeTypeDef());
        boolean isNotReachFreeFee = !item.getIsReachFreeFee();

        // True only when all three hold. A selected OverPrice delivery that has already reached
        // free fee tests false.
        return isSelected && isOverPriceType && isNotReachFreeFee;
    }
}
