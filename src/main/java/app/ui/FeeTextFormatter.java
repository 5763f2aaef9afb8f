/*
 * Builds the fee description for a delivery type from its fee kind, amounts and, optionally, a
 * temperature prefix. A separate static method sorts a delivery type into one of four fee
 * categories. Amounts are formatted with thousands grouping and no decimals. A fee kind matching
 * none of the known names yields an empty description and the None category.
 */
package app.ui;

import android.text.TextUtils;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

public final class FeeTextFormatter {

    public CharSequence formatFee(
            DeliveryTypeList deliveryType, boolean showTemperature) {
        CharSequence feeText = "";
        String temperText =
                showTemperature ? getTemperatureText(deliveryType) : "";

        // With the prefix on, a Normal option with fee 80 reads as the fixed-fee label, a space,
        // the normal-temperature label, then $80.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            ShopApplication.getInstance();
            String format = String.format("%1$s$%2$,.0f",
                    temperText, deliveryType.getFee());
            ShopApplication.getInstance();
            feeText = TextUtils.concat("固定運費 ",
                    format);
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            ShopApplication.getInstance();
            feeText = String.format("%s免運",
                    temperText);
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            // For a threshold of 500 that is reached, the text is the reached label with $500, a
            // space, then the prefix and the free-shipping text. If the threshold is not reached,
            // the text is the not-reached label with $500, the fee label, a space, then the prefix
            // and the fee amount.
            if (deliveryType.getIsReachFreeFee()) {
                ShopApplication.getInstance();
                String threshold = String.format(
                        "已滿$%,.0f ",
                        deliveryType.getOverPrice());

                ShopApplication.getInstance();
                String freeShipping = String.format("%s免運", temperText);
                feeText = TextUtils.concat(threshold, freeShipping);
            } else {
                ShopApplication.getInstance();
                String format = String
                        .format("未滿$%,.0f運費 ",
                                deliveryType.getOverPrice());
                ShopApplication.getInstance();
                feeText = TextUtils.concat(
                        format, String.format("%1$s$%2$,.0f",
                                temperText,
                                deliveryType.getFee()));
            }
        }

        return feeText;
    }

    public static FeeType getFeeType(DeliveryTypeList deliveryType) {
        FeeType result = FeeType.None;

        // Free and reached OverPrice fold into the same FreeFee category, so callers cannot tell
        // them apart from the result.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            result = FeeType.Fixed;
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            result = FeeType.FreeFee;
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (deliveryType.getIsReachFreeFee()) {
                result = FeeType.FreeFee;
            } else {
                result = FeeType.NotReachFreeFee;
            }
        }

        return result;
    }

    private static String getTemperatureText(DeliveryTypeList deliveryType) {
        String type = deliveryType.getTemperatureTypeDef();
        String result = "";

        // Each comparison calls equals on the constant name, so a null temperature string yields
        // an empty prefix instead of an exception.
        if (TemperatureTypeDef.Normal.name().equals(type)) {
            ShopApplication.getInstance();
            result = "常溫";
        } else if (TemperatureTypeDef.Refrigerator.name().equals(type)) {
            ShopApplication.getInstance();
            result = "冷藏";
        } else if (TemperatureTypeDef.Freezer.name().equals(type)) {
            ShopApplication.getInstance();
            result = "冷凍";
        }

        return result;
    }

    public enum FeeType {
        None, Fixed, FreeFee, NotReachFreeFee
    }
}
