/*
 * Turns a click on a delivery-type row into a delivery selection on DeliveryTypeFragment by
 * matching the item's temperature type against the Normal, Freezer and Refrigerator names. Any
 * other value is ignored, and a null temperature type throws NullPointerException.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

final class TemperatureSelectListener implements DeliveryTypeAdapter.OnItemClickListener {
    private DeliveryTypeFragment owner;

    TemperatureSelectListener(DeliveryTypeFragment owner) {
        this.owner = owner;
    }

    @Override public final void onItemClick(DeliveryTypeItem item) {
        if (item.temperatureType.equals(TemperatureTypeDef.Normal.name())) {
            owner.selectDeliveryType(item, TemperatureTypeDef.Normal.name());
        } else if (item.temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
            owner.selectDeliveryType(item, TemperatureTypeDef.Freezer.name());
        } else if (item.temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
            owner.selectDeliveryType(item, TemperatureTypeDef.Refrigerator.name());
        }
    }
}
