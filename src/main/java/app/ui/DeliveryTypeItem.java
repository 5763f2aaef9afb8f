/*
 * One row of the delivery list: either a real option that wraps a delivery type and copies its
 * temperature string, or a header or spacer row that has only a temperature string and a null
 * delivery type. The corner style defaults to 0, which is START, until it is marked.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;

public final class DeliveryTypeItem {
    DeliveryTypeList deliveryType;
    String temperatureType;
    int cornerStyle;

    public DeliveryTypeItem(DeliveryTypeList deliveryType) {
        this.deliveryType = deliveryType;
        this.temperatureType = deliveryType.getTemperatureTypeDef();
    }

    public DeliveryTypeItem(String temperatureType) {
        this.temperatureType = temperatureType;
    }
}
