/*
 * Compound view that shows the checkout totals: the subtotal, shipping fee rows for normal,
 * refrigerated and frozen delivery, the sale page count and the grand total. setup first maps each
 * temperature group's total payment by type. It then fills fee rows only for the selected delivery
 * types of the selected shipping group. When no delivery type in that group is refrigerated or
 * frozen, the normal row alone is used with a generic label. Each filled row shows a fee text
 * chosen by FeeTextFormatter's fee type and, for fee types other than free or fixed, the amount
 * still needed for free shipping.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartSummaryView extends RelativeLayout {

    private TextView subTotalView;
    private TextView normalDiscountText;
    private TextView normalFeeText;
    private TextView normalLabel;
    private TextView refrigeratorDiscountText;
    private TextView refrigeratorFeeText;
    private TextView freezerDiscountText;
    private TextView freezerFeeText;
    private TextView totalPaymentView;
    private TextView salePageCountText;

    private FeeTextFormatter priceCalculator;
    /**
     * setup only ever sets these row containers to VISIBLE and never hides them, so a second call
     * keeps rows shown by an earlier one.
     */
    private View normalLayout;
    private View refrigeratorLayout;
    private View freezerLayout;

    /**
     * All three constructors run initViews, so the view is built the same way whether it is
     * created in code or inflated from XML.
     */
    public ShoppingCartSummaryView(Context context) {
        super(context);
        this.initViews();
    }

    public ShoppingCartSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ShoppingCartSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        priceCalculator = new FeeTextFormatter();
        // The content is inflated without a parent and then attached with addView, so it gets
        // RelativeLayout's default wrap-content params instead of those declared on the layout
        // root.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout
                .activity_shopping_cart_summary, null);
        subTotalView = (TextView) view.findViewById(R.id.shopping_cart_subtotal);

        normalLayout = view.findViewById(R.id.shopping_cart_info_delivery_type_normal_layout);
        normalDiscountText =
                (TextView) view.findViewById(R.id.shopping_cart_info_delivery_type_normal_text);
        normalFeeText = (TextView) view.findViewById(R.id.shopping_cart_info_delivery_type_normal_price);
        normalLabel = (TextView) view.findViewById(R.id.shopping_cart_info_delivery_type_normal_label);

        refrigeratorLayout =
                view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_cooler_layout);
        refrigeratorDiscountText =
                (TextView) view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_cooler_text);
        refrigeratorFeeText =
                (TextView) view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_cooler_price);

        freezerLayout =
                view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_freezing_layout);
        freezerDiscountText =
                (TextView) view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_freezing_text);
        freezerFeeText =
                (TextView) view.findViewById(R.id.shopping_cart_shopping_cart_info_delivery_type_freezing_price);

        salePageCountText = (TextView) view.findViewById(R.id.shopping_cart_sale_page_count);
        totalPaymentView = (TextView) view.findViewById(R.id.shopping_cart_total_price);
        this.addView(view);
    }

    public void setup(ShoppingCartData data) {

        // Totals are formatted with the default locale's grouping and no decimals, so 12345.6
        // shows as "$12,346" in an English locale.
        subTotalView.setText(String.format("$%,.0f", data.getSubTotalPayment()));
        List<SalePageGroupList> salePageGroupList = data.getSalePageGroupList();
        // Keys are enum names, and the later lookups use name() as well, so both sides must stay
        // in that form.
        Map<String, Double> prices = new HashMap<>();
        for (SalePageGroupList item : salePageGroupList) {
            TemperatureTypeDef temperatureType = AuthCookieInterceptor.findEnumIgnoreCase(item.getTemperatureTypeDef(), TemperatureTypeDef.values());
            // A group whose temperature type is not recognised falls back to None and is skipped.
            if (null == temperatureType) {
                temperatureType = TemperatureTypeDef.None;
            }
            switch (temperatureType) {
                case Normal:
                case Refrigerator:
                case Freezer:
                    // A later group of the same temperature type replaces the earlier total rather
                    // than adding to it.
                    prices.put(temperatureType.name(), item.getTotalPayment());
                    break;
                default:
                    break;
            }
        }

        // When there are no refrigerated or frozen delivery types, the normal group's total feeds
        // the single generic row; it is null if no normal group exists.
        if (true == isNormalOnly(data)) {
            showSingleTemperatureFee(data, prices.get(TemperatureTypeDef.Normal.name()));
        } else {
            // Multi-temperature case: each selected delivery type fills the row for its own
            // temperature.
            List<DeliveryTypeList> deliveryTypeLists = data.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists();
            for (DeliveryTypeList item : deliveryTypeLists) {
                if (item.getIsSelected()) {
                    TemperatureTypeDef temperatureType = getTemperatureType(item);
                    FeeTextFormatter.FeeType feeType = FeeTextFormatter.getFeeType(item);
                    switch (temperatureType) {
                        case Normal:
                            this.normalLayout.setVisibility(View.VISIBLE);
                            // The label is set on every call because the single-temperature path
                            // writes a different label into this same row.
                            normalLabel.setText("常溫運費:");
                            normalFeeText.setText(this.getFeeText(feeType, item));
                            // The price is null when no group of this type exists, and in that
                            // case showOverFeeHint hides the hint.
                            this.showOverFeeHint(normalDiscountText, feeType, item, prices.get(temperatureType.name()));
                            break;
                        case Refrigerator:
                            this.refrigeratorLayout.setVisibility(View.VISIBLE);
                            refrigeratorFeeText.setText(this.getFeeText(feeType, item));
                            this.showOverFeeHint(refrigeratorDiscountText, feeType, item, prices.get(temperatureType.name()));
                            break;
                        case Freezer:
                            this.freezerLayout.setVisibility(View.VISIBLE);
                            freezerFeeText.setText(this.getFeeText(feeType, item));
                            this.showOverFeeHint(freezerDiscountText, feeType, item, prices.get(temperatureType.name()));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // The count is colored and then bolded so that it stands out in the sentence around it.
        PlainText salePageCountText = new PlainText(data.getSalePageCount().toString());
        ColoredText salePageCountColoredText = new ColoredText(salePageCountText, Color.parseColor("#4A4E5B"));
        BoldTextBuilder salePageCountBoldText = new BoldTextBuilder(salePageCountColoredText);
        // For a count of 3 this gives 共3項商品, with only the number styled.
        CharSequence salePageCountText2Display = TextUtils.concat("共", salePageCountBoldText.getText(), "項商品");
        this.salePageCountText.setText(salePageCountText2Display);
        // The grand total uses the same format as the subtotal.
        this.totalPaymentView.setText(String.format("$%,.0f", data.getTotalPayment()));
    }

    /**
     * Fills the normal row with a generic label for each selected delivery type. If several are
     * selected, each call overwrites the same row, so the last one is what shows.
     */
    private void showSingleTemperatureFee(ShoppingCartData shoppingCart, Double price) {
        List<DeliveryTypeList> deliveryTypeLists = shoppingCart.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists();
        for (DeliveryTypeList item : deliveryTypeLists) {
            if (item.getIsSelected()) {
                this.normalLayout.setVisibility(View.VISIBLE);
                this.normalLabel.setText("運費:");
                FeeTextFormatter.FeeType feeType = FeeTextFormatter.getFeeType(item);
                this.normalFeeText.setText(this.getFeeText(feeType, item));
                this.showOverFeeHint(normalDiscountText, feeType, item, price);
            }
        }
    }

    /**
     * Returns false as soon as any delivery type in the selected group, selected or not, is
     * refrigerated or frozen. Unknown types count as None, and an empty list gives true.
     */
    private boolean isNormalOnly(ShoppingCartData shoppingCart) {
        List<DeliveryTypeList> deliveryTypeLists = shoppingCart.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists();
        for (DeliveryTypeList item : deliveryTypeLists) {
            TemperatureTypeDef temperatureType =
                    AuthCookieInterceptor.findEnumIgnoreCase(item.getTemperatureTypeDef(), TemperatureTypeDef.values());
            if (null == temperatureType) {
                temperatureType = TemperatureTypeDef.None;
            }
            if (temperatureType.equals(TemperatureTypeDef.Refrigerator)) {
                return false;
            } else if (temperatureType.equals(TemperatureTypeDef.Freezer)) {
                return false;
            }
        }
        return true;
    }

    private void showOverFeeHint(TextView view, FeeTextFormatter.FeeType feeType, DeliveryTypeList item, Double price) {
        // The hint is hidden for free fees, which need no threshold, and for fixed fees, which
        // have none to reach.
        boolean isHidden = feeType.equals(FeeTextFormatter.FeeType.FreeFee) || feeType.equals(FeeTextFormatter.FeeType.Fixed);
        if (true == isHidden) {
            view.setVisibility(View.GONE);
            return;
        }
        // Example: over price 1000 and group total 650 show "再湊$350免運". A missing group total
        // shows no hint.
        if (null == price) {
            view.setVisibility(View.GONE);
            return;
        }
        double overFeeAmount = item.getOverPrice() - price;
        view.setText(String.format("再湊$%,.0f免運", overFeeAmount));
        view.setVisibility(View.VISIBLE);
    }

    private String getFeeText(FeeTextFormatter.FeeType feeType, DeliveryTypeList deliveryInfo) {
        // Fixed and not-yet-free fees show the delivery fee in the same money format as the
        // totals, a free fee shows the free-shipping text, and any other fee type gives an empty
        // string.
        if (feeType.equals(FeeTextFormatter.FeeType.Fixed) || feeType.equals(FeeTextFormatter.FeeType.NotReachFreeFee)) {
            return String.format("$%,.0f", deliveryInfo.getFee());
        } else if (feeType.equals(FeeTextFormatter.FeeType.FreeFee)) {
            return "免運";
        } else {
            return "";
        }
    }

    /**
     * An unrecognised temperature string becomes None, so the switch in setup falls to default and
     * fills no row.
     */
    private static TemperatureTypeDef getTemperatureType(DeliveryTypeList item) {
        TemperatureTypeDef temperatureType = AuthCookieInterceptor.findEnumIgnoreCase(item.getTemperatureTypeDef(), TemperatureTypeDef.values());
        if (null == temperatureType) {
            temperatureType = TemperatureTypeDef.None;
        }
        return temperatureType;
    }

}
