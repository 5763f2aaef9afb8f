/*
 * Builds the rows of the cart screen from the single ShoppingCartV4 held in the shoppingCart
 * field, with one public build method per section: cart items, sold-out items, items that can't be
 * delivered or paid, promotions, e-coupon, delivery and the cart summary. Each build call reads
 * the cart data again and returns a new list, so the methods can be called in any order and
 * repeated. Cart items and delivery rows are grouped by temperature type and always emitted in the
 * order Normal, Refrigerator, Freezer. Top margins are computed in dp and converted to pixels with
 * the application display metrics.
 */
package app.ui;

import android.util.TypedValue;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns one ShoppingCartV4 response into the flat ListItem5 lists the cart screen shows, one build
 * method per section.
 */
public final class CartItemBuilder
{
    /**
     * Every build method reads getShoppingCartData() from this field at call time. Because the
     * field is public and not final, assigning a new cart changes what later build calls return.
     */
    public ShoppingCartV4 shoppingCart;

    public CartItemBuilder(ShoppingCartV4 shoppingCartV4) {
        this.shoppingCart = shoppingCartV4;
    }

    /**
     * Build items: Normal、Refrigerator、Freezer
     */
    public final ArrayList<ListItem5> buildCartItems() {

        // Sorting rows into one bucket per temperature type makes the output order fixed, whatever
        // order the groups come in from the response.
        ArrayList<ListItem5> normalCartItems = new ArrayList<>();
        ArrayList<ListItem5> refrigeratorCartItems = new ArrayList<>();
        ArrayList<ListItem5> freezerCartItems = new ArrayList<>();
        ArrayList<ListItem5> cartItems = new ArrayList<>();

        // With no groups the loop is skipped and an empty list is returned.
        boolean hasSalePageGroupListData = !this.shoppingCart.getShoppingCartData().getSalePageGroupList().isEmpty();

        if (hasSalePageGroupListData) {
            for (SalePageGroupList group : this.shoppingCart.getShoppingCartData().getSalePageGroupList()) {
                // The temperature string is matched to the enum ignoring case. A null result skips
                // the group, so that group contributes no rows.
                final TemperatureTypeDef temperatureTypeDef = AuthCookieInterceptor.findEnumIgnoreCase(group.getTemperatureTypeDef(), TemperatureTypeDef.values());
                if (temperatureTypeDef == null) {
                    continue;
                }
                switch (temperatureTypeDef) {
                    // Normal groups add their sale pages with no header row.
                    case Normal:
                        addSalePageItems(normalCartItems, group);
                        break;
                    case Refrigerator:
                        // Refrigerator groups start with a HeaderItem2 and Freezer groups with a
                        // LabelItem, both with a 14dp top margin in pixels. At density 2.0, 14dp
                        // becomes 28px; at 1.5 it becomes 21px.
                        refrigeratorCartItems.add(new HeaderItem2(group.getTemperatureTypeDef(), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()))));
                        addSalePageItems(refrigeratorCartItems, group);
                        break;
                    case Freezer:
                        freezerCartItems.add(new LabelItem(group.getTemperatureTypeDef(), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()))));
                        addSalePageItems(freezerCartItems, group);
                        break;
                    // Any other enum value, such as None, adds nothing.
                    default:
                        break;
                }
            }
        }
        // Concatenating the buckets puts all Normal rows first, then Refrigerator, then Freezer.
        // Several groups of the same type stay in response order inside their bucket.
        cartItems.addAll(normalCartItems);
        cartItems.addAll(refrigeratorCartItems);
        cartItems.addAll(freezerCartItems);

        return cartItems;
    }

    /**
     * Appends one SalePageItem2 per sale page in the group, keeping list order. An empty group
     * adds nothing, and a Normal group also gets no header.
     */
    private void addSalePageItems(ArrayList<ListItem5> cartItems, SalePageGroupList group) {
        final List<SalePageList> salePageList = group.getSalePageList();
        // The flag comes from cart-level data, so it is the same for every row in the cart. It is
        // true when an e-coupon code is active or at least one coupon detail exists, which is the
        // same test buildECouponItems uses.
        final boolean isShowECoupon = this.shoppingCart.getShoppingCartData().getHasActiveEcouponCode() ||
                this.shoppingCart.getShoppingCartData().getECouponCouponDetailList().size() > 0;

        if (!salePageList.isEmpty()) {
            for (SalePageList item : salePageList) {
                cartItems.add(new SalePageItem2(item, isShowECoupon));
            }
        }
    }

    /**
     * Build items: 庫存不足
     */
    public final ArrayList<ListItem5> buildSoldoutItems() {
        // Holds one SoldOutSalePageItem per entry of the sold-out list. The list is empty when
        // that list is empty.
        ArrayList<ListItem5> soldoutItems = new ArrayList<>();

        final boolean isMappingShipping = !this.shoppingCart.getShoppingCartData().getSoldoutSalePageList().isEmpty();
        if (isMappingShipping) {
            List<SalePageList> salePageList = this.shoppingCart.getShoppingCartData().getSoldoutSalePageList();

            ArrayList<ListItem5> list = new ArrayList<>();
            // Only the first row gets the 14dp top margin and later rows get 0. With three
            // sold-out pages, the margins are 14dp in pixels, 0 and 0.
            for (int i = 0; i < salePageList.size(); i++) {
                int topMargin = 0;
                if (i == 0) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()));
                }
                list.add(new SoldOutSalePageItem(salePageList.get(i), topMargin));
            }
            soldoutItems.addAll(list);
        }
        return soldoutItems;
    }

    /**
     * Build items: 無法配送付款
     */
    public final ArrayList<ListItem5> buildUnmappingCheckoutItems() {
        // Lists the sale pages that can't be checked out with the current shipping choice. Each
        // becomes a SalePageCartItem labelled with the selected shipping profile.
        List<SalePageList> currentUnmappingShipping = this.shoppingCart.getShoppingCartData().getUnMappingCheckoutSalePageList();
        ArrayList<ListItem5> cartDataEntityUnmappingShipping = new ArrayList<>();

        if (!currentUnmappingShipping.isEmpty()) {
            ArrayList<ListItem5> unmappingList = new ArrayList<>();
            // The title stays empty when no shipping group is selected, or when its profile type
            // matches no ShippingProfileType.
            String shippingTypeTitle = "";

            if (this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                shippingTypeTitle = toShippingProfileLabel(
                        this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef()
                );
            }
            for (int i = 0; i < currentUnmappingShipping.size(); i++) {
                int topMargin = 0;
                // As with sold-out items, only the first row carries the 14dp margin.
                if (i == 0) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()));
                }
                unmappingList.add(new SalePageCartItem(currentUnmappingShipping.get(i), shippingTypeTitle, topMargin));
            }

            cartDataEntityUnmappingShipping.addAll(unmappingList);
        }
        return cartDataEntityUnmappingShipping;
    }

    public final ArrayList<ListItem5> buildPromotionItems() {
        // Promotions are split by getIsPromotionMatchCondition, keeping response order inside each
        // half. All matched promotions come before all unmatched ones.
        List<PromotionList> list = shoppingCart.getShoppingCartData().getPromotionList();

        final ArrayList<PromotionList> dataMatchCondition = new ArrayList<>();
        final ArrayList<PromotionList> dataNoMatchCondition = new ArrayList<>();

        ArrayList<ListItem5> cartDataEntityPromotion = new ArrayList<>();

        for (PromotionList item : list) {
            if (item.getIsPromotionMatchCondition()) {
                dataMatchCondition.add(item);
            } else {
                dataNoMatchCondition.add(item);
            }
        }

        // The type code picks the section header inside buildPromotionItemsOfType: 10012 adds
        // MatchedPromotionItem and 10013 adds UnmatchedPromotionItem.
        ArrayList<ListItem5> matchCondition = buildPromotionItemsOfType(
                dataMatchCondition, 10012);
        ArrayList<ListItem5> noMatchCondition = buildPromotionItemsOfType(
                dataNoMatchCondition, 10013);

        cartDataEntityPromotion.addAll(matchCondition);
        cartDataEntityPromotion.addAll(noMatchCondition);

        return cartDataEntityPromotion;
    }

    /**
     * Returns an empty list for an empty input, so a section with no promotions gets no header.
     * Otherwise it returns the header, then promotions bucketed by kind in a fixed order.
     */
    private static ArrayList<ListItem5> buildPromotionItemsOfType(ArrayList<PromotionList> promotions, int type) {
        ArrayList<ListItem5> priceDiscount = new ArrayList<>();
        ArrayList<ListItem5> qtyDiscount = new ArrayList<>();
        ArrayList<ListItem5> reachQty = new ArrayList<>();
        ArrayList<ListItem5> freeGift = new ArrayList<>();
        ArrayList<ListItem5> totalPrice = new ArrayList<>();
        ArrayList<ListItem5> promotionItems = new ArrayList<>();

        if (!promotions.isEmpty()) {
            // Any type other than 10012 or 10013 adds no header but still adds the promotion rows.
            switch (type) {
                case 10012:
                    promotionItems.add(new MatchedPromotionItem());
                    break;
                case 10013:
                    promotionItems.add(new UnmatchedPromotionItem());
                    break;
            }
            PromotionList promotion;
            for (PromotionList item : promotions) {
                promotion = item;

                final String conditionType = promotion.getPromotionConditionTypeDef();
                final String discountType = promotion.getPromotionConditionDiscountTypeDef();
                // A member-tier total-price promotion with a discount rate is shown as a
                // PromotionSummaryItem and goes first in the section.
                final boolean isTotalPriceDiscount
                        = (PromotionConditionType.CrmMemberTierTotalPrice.name().equals(conditionType) &&
                        PromotionDiscountType.DiscountRate.name().equals(discountType));
                final boolean isReachQty = (PromotionConditionType.ReachQty.name().equals(conditionType) &&
                        PromotionDiscountType.FixedPrice.name().equals(discountType));
                boolean isPriceDiscount = PromotionUtils.isPriceDiscount(conditionType, discountType);
                boolean isQtyDiscount = PromotionUtils.isQtyDiscount(conditionType, discountType);
                final boolean isTotalPriceFreeGift = (PromotionConditionType.TotalPrice.name().equals(conditionType) &&
                        PromotionDiscountType.FreeGift.name().equals(discountType));

                // The continue keeps a summary promotion from also landing in one of the other
                // buckets.
                if (isTotalPriceDiscount) {
                    totalPrice.add(new PromotionSummaryItem(promotion, PromotionTypeDef.TotalPrice));
                    continue;
                }

                // The if-else chain puts each promotion in at most one bucket. When several flags
                // are true, the earlier branch wins. A promotion that matches none of the five
                // kinds is left out of the section.
                if (isReachQty) {
                    reachQty.add(new PromotionItem2(promotion, PromotionTypeDef.ReachQty));
                } else if (isPriceDiscount) {
                    // Price-discount and quantity-discount rows are both tagged
                    // PromotionTypeDef.TotalPrice; only their position in the list differs.
                    priceDiscount.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPrice));
                } else if (isQtyDiscount) {
                    qtyDiscount.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPrice));
                } else if (isTotalPriceFreeGift) {
                    freeGift.add(new PromotionItem2(promotion, PromotionTypeDef.TotalPriceFreeGift));
                }
            }
            // Final order: summary, reach-quantity, price discount, quantity discount, free gift.
            promotionItems.addAll(totalPrice);
            promotionItems.addAll(reachQty);
            promotionItems.addAll(priceDiscount);
            promotionItems.addAll(qtyDiscount);
            promotionItems.addAll(freeGift);
        }
        return promotionItems;
    }

    public final ArrayList<ListItem5> buildECouponItems()
    {
        // The selected slave id is treated as a choice when above 0 and as no choice when exactly
        // 0.
        int Id = this.shoppingCart.getShoppingCartData().getSelectedECouponSlaveId();
        int eCouponTotal = this.shoppingCart.getShoppingCartData().getECouponCouponDetailList().size();
        Double eCouponDiscount = this.shoppingCart.getShoppingCartData().getECouponDiscount();
        boolean isEnableECouponSelect = this.shoppingCart.getShoppingCartData().getEnableECouponSelect();

        ArrayList<ListItem5> eCouponItems = new ArrayList<>();
        ArrayList<ListItem5> eCouponCartDatum = new ArrayList<>();
        ArrayList<ECouponCouponDetail> items = new ArrayList<>();

        // When a code is active or coupons exist but selection is disabled, only a single disabled
        // row is shown. This happens whatever the selected id is.
        if ((this.shoppingCart.getShoppingCartData().getHasActiveEcouponCode() || eCouponTotal > 0) && !isEnableECouponSelect) {
            eCouponItems.add(new ECouponItem(ItemViewTypes.TYPE_SELECT_DISABLED, null, eCouponDiscount));
        } else {
            // With selection enabled, or with no code and no coupons, the selected id decides the
            // row. A negative id never gets a selected or not-selected row, and neither does a
            // positive id when there is no code and no coupons.
            if (Id > 0) {
                // 選到e-Coupon
                items.addAll(this.shoppingCart.getShoppingCartData().getECouponCouponDetailList());
                // The filter runs on a copy of the response's list and keeps only details whose Id
                // equals the selected id. If no detail matches, no row is added. If several
                // details share that id, each gets a selected row.
                CollectionUtils.removeUnmatched(items, new ECouponIdPredicate(this, Id));
                ECouponCouponDetail itemData;
                for (Object item : items) {
                    itemData = (ECouponCouponDetail) item;
                    eCouponItems.add(new ECouponItem(ItemViewTypes.TYPE_SELECTED, itemData, eCouponDiscount));
                }
            } else if (this.shoppingCart.getShoppingCartData().getHasActiveEcouponCode()
                    && eCouponTotal == 0) {
                // 有轉入Coupon代碼，但是沒有Coupon
                eCouponItems.add(new ECouponItem(ItemViewTypes.TYPE_NO_COUPON, null, eCouponDiscount));
            } else if ((this.shoppingCart.getShoppingCartData().getHasActiveEcouponCode() ||
                    eCouponTotal > 0) && (Id == 0)) {
                // 有轉入Coupon代碼，但是沒有選到 Coupon
                eCouponItems.add(new ECouponItem(ItemViewTypes.TYPE_NOT_SELECTED, null, eCouponDiscount));
            }
        }

        // The rows pass through a second list before being returned, so the caller gets a new list
        // object.
        eCouponCartDatum.addAll(eCouponItems);
        return eCouponCartDatum;
    }

    /**
     * Build items: 配送方式
     */
    public final ArrayList<ListItem5> buildDeliveryItems()
    {
        ArrayList<DeliveryTypeList> deliveryTypeList = new ArrayList<>();
        ArrayList<ListItem5> deliveryItems = new ArrayList<>();

        // Delivery rows appear only when a shipping group is selected and its profile type is not
        // LocationPickup. A null selection returns an empty list.
        final boolean isShowDelivery = (this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null &&
                !ShippingProfileType.LocationPickup.name().equals(
                        this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef()
                ));

        if (isShowDelivery) {
            // Only entries that are selected, of the OverPrice fee type and not yet at free fee
            // survive the filter; see DeliveryOverPricePredicate.
            deliveryTypeList.addAll(this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists());
            CollectionUtils.removeUnmatched(deliveryTypeList, new DeliveryOverPricePredicate(this));

            if(!deliveryTypeList.isEmpty()) {
                // The full sale page group list is passed along so each DeliveryGroupItem can look
                // at the groups itself.
                deliveryItems = buildDeliveryItemsByTemperature(deliveryTypeList, this.shoppingCart.getShoppingCartData().getSalePageGroupList());
            }
        }
        return deliveryItems;
    }

    /**
     * Build items: 配送方式
     */
    private ArrayList<ListItem5> buildDeliveryItemsByTemperature(
            ArrayList<DeliveryTypeList> deliveryTypeList,
            List<SalePageGroupList> salesPageGroupList)
    {
        // Turns the filtered deliveries into DeliveryGroupItem rows grouped by temperature. Each
        // row carries how much more must be spent to reach that delivery's over-price threshold.
        ArrayList<ListItem5> deliveryItemsNormal = new ArrayList<>();
        ArrayList<ListItem5> deliveryItemsRefrigerator = new ArrayList<>();
        ArrayList<ListItem5> deliveryItemsFreezer = new ArrayList<>();
        ArrayList<ListItem5> orderedDeliveryItems = new ArrayList<>();

        ArrayList<DeliveryTypeList> normalDeliveries = new ArrayList<>();
        ArrayList<DeliveryTypeList> refrigeratorDeliveries = new ArrayList<>();
        ArrayList<DeliveryTypeList> freezerDeliveries = new ArrayList<>();
        ArrayList<DeliveryTypeList> orderedDeliveries = new ArrayList<>();

        // Maps each temperature string to that group's total payment, which gives the amount
        // compared against each delivery's threshold.
        HashMap<String, String> temperatureTotalPayment = buildTotalPaymentByTemperature();

        for (DeliveryTypeList delivery : deliveryTypeList) {
            // This lookup is an exact string match, while the enum lookup below ignores case. A
            // delivery whose temperature string matches no group exactly is dropped.
            if (temperatureTotalPayment.get(delivery.getTemperatureTypeDef()) == null) {
                continue;
            }

            final TemperatureTypeDef temperatureTypeDef = AuthCookieInterceptor.findEnumIgnoreCase(delivery.getTemperatureTypeDef(), TemperatureTypeDef.values());
            if (temperatureTypeDef == null) {
                continue;
            }
            switch (temperatureTypeDef) {
                case Normal:
                    normalDeliveries.add(delivery);
                    break;
                case Refrigerator:
                    refrigeratorDeliveries.add(delivery);
                    break;
                case Freezer:
                    freezerDeliveries.add(delivery);
                    break;
                default:
                    break;
            }
        }
        orderedDeliveries.addAll(normalDeliveries);
        orderedDeliveries.addAll(refrigeratorDeliveries);
        orderedDeliveries.addAll(freezerDeliveries);

        // The first non-empty temperature bucket, in Normal, Refrigerator, Freezer order, is the
        // one whose rows get the larger margin.
        final TemperatureTypeDef defaultType;
        if (normalDeliveries.size() > 0) {
            defaultType = TemperatureTypeDef.Normal;
        } else if (refrigeratorDeliveries.size() > 0) {
            defaultType = TemperatureTypeDef.Refrigerator;
        } else if (freezerDeliveries.size() > 0){
            defaultType = TemperatureTypeDef.Freezer;
        }  else {
            defaultType = TemperatureTypeDef.None;
        }
        for (int i = 0; i < orderedDeliveries.size(); i++) {
            TemperatureTypeDef item = AuthCookieInterceptor.findEnumIgnoreCase(
                    orderedDeliveries.get(i).getTemperatureTypeDef(),
                    TemperatureTypeDef.values());

            final DeliveryTypeList deliveryTypeList2 = orderedDeliveries.get(i);

            // The payment is parsed back from the string stored by buildTotalPaymentByTemperature.
            // With an over price of 1000 and a group payment of 750, diffPrice is 250; a negative
            // result means the threshold is already passed.
            double payment = Double.valueOf(temperatureTotalPayment.get(deliveryTypeList2.getTemperatureTypeDef()));
            double overPrice = deliveryTypeList2.getOverPrice();
            double diffPrice = overPrice - payment;

            if (item != null) {
                final int topMargin;
                // Every row of the default temperature gets 14dp and every other row 7dp. With
                // only Refrigerator and Freezer deliveries, the Refrigerator rows get 14dp and the
                // Freezer rows get 7dp.
                if (item.equals(defaultType)) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()));
                } else {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, ShopApplication.getAppResources().getDisplayMetrics()));
                }

                switch (item) {
                    case Normal:
                        deliveryItemsNormal.add(new DeliveryGroupItem(orderedDeliveries.get(i), diffPrice, salesPageGroupList, topMargin));
                        break;
                    case Refrigerator:
                        deliveryItemsRefrigerator.add(new DeliveryGroupItem(orderedDeliveries.get(i), diffPrice, salesPageGroupList, topMargin));
                        break;
                    case Freezer:
                        deliveryItemsFreezer.add(new DeliveryGroupItem(orderedDeliveries.get(i), diffPrice, salesPageGroupList, topMargin));
                        break;
                    default:
                        break;
                }
            }
        }

        // Add items
        orderedDeliveryItems.addAll(deliveryItemsNormal);
        // Rows are appended per temperature in the same fixed order as the cart items.
        orderedDeliveryItems.addAll(deliveryItemsRefrigerator);
        orderedDeliveryItems.addAll(deliveryItemsFreezer);
        return orderedDeliveryItems;
    }

    /**
     * Keys are the raw temperature strings from the groups. When two groups share a string, the
     * later group's payment overwrites the earlier one. Values are stored with String.valueOf.
     */
    private HashMap<String, String> buildTotalPaymentByTemperature() {
        HashMap<String, String> temperatureTotalPayment = new HashMap<>();
        for (SalePageGroupList salePageGroupList : this.shoppingCart.getShoppingCartData().getSalePageGroupList()) {
            temperatureTotalPayment.put(
                    salePageGroupList.getTemperatureTypeDef(),
                    String.valueOf(salePageGroupList.getTotalPayment())
            );
        }
        return temperatureTotalPayment;
    }

    /**
     * Build items: {@link ShoppingCartDataItem}
     */
    public final ArrayList<ListItem5> buildCartDataItems()
    {
        // Always returns exactly one ShoppingCartDataItem wrapping the whole cart data, with a
        // 14dp top margin.
        ShoppingCartData data = this.shoppingCart.getShoppingCartData();
        ArrayList<ListItem5> cartItems = new ArrayList<>();
        ArrayList<ListItem5> items = new ArrayList<>();

        items.add(new ShoppingCartDataItem(
                data,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, ShopApplication.getAppResources().getDisplayMetrics()))
        ));

        cartItems.addAll(items);
        return cartItems;
    }

    /**
     * Returns the enum's label, or an empty string when the type string matches no
     * ShippingProfileType.
     */
    private static String toShippingProfileLabel(String typeDef) {
        final ShippingProfileType type = AuthCookieInterceptor.findEnumIgnoreCase(typeDef, ShippingProfileType.values());
        return type != null ? type.label : "";
    }

}
