/*
 * Click handler for one location row: it passes the row's LocationListDataList to the
 * LocationClickListener given at creation, and does nothing when that listener is null.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.LocationListDataList;

final class LocationItemClickListener implements View.OnClickListener {
    private LocationListAdapter.LocationClickListener locationClickListener;
    private LocationListViewHolder.LocationItemViewHolder viewHolder;
    /**
     * The data item is fixed when the listener is made, so a click reports that item even if the
     * row is later reused.
     */
    private LocationListDataList locationListDataList;

    LocationItemClickListener(LocationListViewHolder.LocationItemViewHolder viewHolder, LocationListAdapter.LocationClickListener locationClickListener, LocationListDataList locationListDataList) {
        this.viewHolder = viewHolder;
        this.locationClickListener = locationClickListener;
        this.locationListDataList = locationListDataList;
    }

    @Override public void onClick(View v) {
        if (this.locationClickListener != null) {
            this.locationClickListener.onLocationClick(this.locationListDataList);
        }
    }
}
