/*
 * Shows one pickup location in a list row: city and name joined by a slash, the address, and the
 * normal and weekend times, each after a fixed label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public final class PickupLocationViewHolder extends BindableViewHolder {

    @Override
    public final void bindData(Object data) {
        // The raw BindableViewHolder type makes data an Object, so anything other than a
        // LocationListItem fails this cast with ClassCastException.
        LocationListItem item = (LocationListItem) data;

        LocationList location = item.getLocation();
        this.itemView.getContext();
        // For example, city "A" and name "B" are shown as "A/B".
        cityNameView.setText(String.format("%1$s/%2$s", location.getCityName(), location.getName()));
        addressView.setText(location.getAddress());
        this.itemView.getContext();
        normalTimeView.setText("\u5e73\u65e5\u71df\u696d\u6642\u9593:" + location.getNormalTime());
        this.itemView.getContext();
        weekendTimeView.setText("\u5047\u65e5\u71df\u696d\u6642\u9593:" + location.getWeekendTime());
    }

    private final TextView cityNameView;
    private final TextView addressView;
    private final TextView normalTimeView;
    private final TextView weekendTimeView;

    /**
     * Finds the four text views once, so each later bindData call reuses them.
     */
    public PickupLocationViewHolder(View view) {
        super(view);
        cityNameView = (TextView) view.findViewById(R.id.pickup_locaiton_city_name);
        addressView = (TextView) view.findViewById(R.id.pickup_locaiton_address);
        normalTimeView = (TextView) view.findViewById(R.id.pickup_locaiton_normal_time);
        weekendTimeView = (TextView) view.findViewById(R.id.pickup_locaiton_weekend_time);
    }
}
