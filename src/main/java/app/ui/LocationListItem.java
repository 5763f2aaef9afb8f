/*
 * Wraps one pickup location for the list adapter; getLocation and getLocationList return the same
 * stored object.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public class LocationListItem
{
	LocationList locationList;
	public LocationList getLocation() {
		return getLocationList();
	}
	
	public LocationListItem(LocationList locationList)
	{
		this.locationList = locationList;
	}

	public LocationList getLocationList() {
		return locationList;
	}
}
