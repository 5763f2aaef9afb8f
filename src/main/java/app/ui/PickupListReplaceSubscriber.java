/*
 * Replaces ItemListFragment's pickup-location rows with the locations in a response. While the
 * progress bar exists it is hidden for any response, but the list is swapped only when the return
 * code matches ApiCode.API0001's name and locations are present.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;

import java.util.ArrayList;
import java.util.List;

final class PickupListReplaceSubscriber extends BaseSubscriber {
  private ItemListFragment presenter;

  PickupListReplaceSubscriber(ItemListFragment presenter) {
    super();
    this.presenter = presenter;
  }

  @Override public final void onNext(Object responseObj) {
    LocationListForPickup response = (LocationListForPickup) responseObj;

    if (presenter.progressBar != null) {
      presenter.progressBar.setVisibility(View.GONE);

      ArrayList<LocationListItem> items = new ArrayList<>();
      if (ApiCode.API0001.name().equals(response.getReturnCode())
          && response.getLocationListForPickUpData() != null
          && response.getLocationListForPickUpData().getLocationLists() != null) {
        for (LocationList location : response.getLocationListForPickUpData().getLocationLists()) {
          items.add(new LocationListItem(location));
        }

        // Assigns a new list instead of merging, which drops every row that came from earlier
        // batches.
        presenter.adapter.items = items;
        presenter.adapter.notifyDataSetChanged();
      }
    }
  }
}
