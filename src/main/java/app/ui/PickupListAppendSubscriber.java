/*
 * Appends a further batch of pickup locations to ItemListFragment's adapter when a response
 * arrives. Nothing changes unless the return code equals the name of ApiCode.API0001 and the
 * location list is present, and nothing happens at all while the fragment's progress bar is null.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import java.util.ArrayList;
import java.util.List;

final class PickupListAppendSubscriber extends BaseSubscriber {
  private ItemListFragment presenter;

  PickupListAppendSubscriber(ItemListFragment presenter) {
    super();
    this.presenter = presenter;
  }

  @Override public final void onNext(Object responseObj) {
    LocationListForPickup response = (LocationListForPickup) responseObj;

    if (presenter.progressBar != null) {
      List<LocationListItem> items = new ArrayList<>();
      if (ApiCode.API0001.name().equals(response.getReturnCode())
          && response.getLocationListForPickUpData() != null
          && response.getLocationListForPickUpData().getLocationLists() != null) {
        for (LocationList location : response.getLocationListForPickUpData().getLocationLists()) {
          items.add(new LocationListItem(location));
        }

        // Existing rows stay first, and the new locations follow in response order.
        presenter.adapter.items.addAll(items);
        presenter.adapter.notifyDataSetChanged();
      }
    }
  }
}
