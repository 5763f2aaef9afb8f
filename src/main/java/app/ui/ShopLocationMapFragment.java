/*
 * Map screen that shows a list of shops, or one shop's detail, as markers on a Google map with
 * custom zoom-to-bounds and locate buttons. onCreate reads the shop type and shop list from the
 * arguments, and onStart asks for the map asynchronously. The static helpers take the fragment
 * explicitly and work on its fields to set up markers, overlay controls, navigation and detail
 * pages. markerInfoMap links each marker id to its ShopMarkerInfo so marker and info-window events
 * can find the shop again. Controls live in the container saved in onCreateView and are detached
 * in onPause; location updates start in onResume and stop in onStop.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopLocationMapFragment extends BaseMapFragment
{
	/**
	 * Parent view from onCreateView; while it is null no controls are added and onPause removes
	 * nothing.
	 */
	ViewGroup container;
	/**
	 * Obtained in onCreate; supplies the last known location for camera moves and the
	 * zoom-to-bounds rectangle.
	 */
	LocationHelper locationHelper;

	/**
	 * Shop used by zoom-to-bounds; if still null on a click, the first entry of shopList is chosen
	 * and kept here.
	 */
	LocationListDataList selectedShop;

	/**
	 * Parsed from the "shopType" argument; LIST refocuses the selected shop on location updates,
	 * DETAIL opens the last marker's info window during map setup.
	 */
	ShopType shopType;

	/**
	 * Filled in onCreate in argument order; markers are created in this same order.
	 */
	ArrayList<LocationListDataList> shopList = new ArrayList<>();

	/**
	 * Keyed by Marker.getId(); filled in setUpMap and read when a marker or its info window is
	 * acted on.
	 */
	HashMap markerInfoMap = new HashMap<String, ShopMarkerInfo>();

	ImageView locateButton;

	/**
	 * The first shop with both coordinates; set once in setUpMap and not replaced by later shops.
	 */
	ShopMarkerInfo selectedMarkerInfo;

	/**
	 * Set to true in focusSelectedShop once the camera has moved to the selected shop.
	 */
	boolean focusedOnSelected = false;

	/**
	 * Current-location marker; placeMarker removes the old one each time so at most one is shown.
	 */
	private Marker locationMarker;

	/**
	 * False from onCreate until markInitialized sets it.
	 */
	boolean initialized;
	FrameLayout controlsLayout;

	@SuppressLint("HandlerLeak")
	InfoWindowCloseHandler infoWindowCloseListener = new InfoWindowCloseHandler(this);

	LocateClickListener locateClickListener = new LocateClickListener(this);

	static Map getMarkerInfoMap(ShopLocationMapFragment fragment) {
		return fragment.markerInfoMap;
	}

	static Location getLastLocation(ShopLocationMapFragment fragment) {
		return fragment.locationHelper.getLastLocation();
	}

	/**
	 * Turns off built-in zoom controls and the map toolbar, registers the marker and info-window
	 * listeners, then adds one marker per shop that has both latitude and longitude strings; shops
	 * missing either are skipped. Coordinates go through Double.parseDouble, so a non-numeric
	 * string throws NumberFormatException.
	 */
	static void setUpMap(ShopLocationMapFragment fragment, GoogleMap map) {
		if (map != null) {
			map.getUiSettings().setZoomControlsEnabled(false);
			map.getUiSettings().setMapToolbarEnabled(false);
			map.setOnInfoWindowCloseListener(new MarkerInfoWindowCloseListener(fragment));
			map.setOnMarkerClickListener(new MarkerClickListener(fragment));
			map.setOnInfoWindowClickListener(new InfoWindowClickListener(fragment));
			// Tracks the id of the most recently added marker, which is the one a detail page
			// shows.
			String lastMarkerId = "";
			for (LocationListDataList shop : fragment.shopList) {
				if (shop.getLatitude() != null && shop.getLongitude() != null) {
					LatLng latlng = new LatLng(Double.parseDouble(shop.getLatitude()),
							Double.parseDouble(shop.getLongitude()));
					Marker marker = map.addMarker(new MarkerOptions()
							.position(latlng)
							.title(shop.getName())
							.snippet(shop.getAddress()));
					ShopMarkerInfo info = new ShopMarkerInfo(marker, shop);
					fragment.markerInfoMap.put(marker.getId(), info);
					lastMarkerId = marker.getId();
					// Only the first placed shop becomes selected; later shops leave it unchanged.
					if (fragment.selectedMarkerInfo == null) {
						fragment.selectedMarkerInfo = info;
					}
				}
			}
			// In detail mode the info window opens on the last marker added and the camera jumps
			// there without animation; with a single shop this is that shop's marker.
			if (fragment.shopType == ShopType.SHOP_TYPE_DETAIL) {
				ShopMarkerInfo info = (ShopMarkerInfo) fragment.markerInfoMap.get(lastMarkerId);
				info.getMarker().showInfoWindow();
				moveCamera(
						map,
						info.getMarker().getPosition().latitude,
						info.getMarker().getPosition().longitude,
						false,
						15
				);
			}
		}
	}

	/**
	 * Builds the zoom-to-bounds and locate buttons in a vertical layout anchored bottom-right,
	 * wraps it in a full-size FrameLayout and adds that to the saved container; does nothing
	 * without a container.
	 */
	static void addMapControls(ShopLocationMapFragment fragment, GoogleMap map) {
		if (fragment.container != null) {
			ImageView zoomToBoundsButton = new ImageView(fragment.getContext());
			zoomToBoundsButton.setOnClickListener(new ZoomToBoundsClickListener(fragment, map));
			zoomToBoundsButton.setImageResource(R.drawable.shop_location_map_fragment_drawable_2);
			ShopApplication.getAppResources();
			TintHelper.setAltLevelBackground(zoomToBoundsButton, R.id.shop_location_map_fragment_id_2, -1487478);

			ImageView locateButton = new ImageView(fragment.getContext());
			locateButton.setOnClickListener(fragment.locateClickListener);
			locateButton.setImageResource(R.drawable.shop_location_map_fragment_drawable);
			ShopApplication.getAppResources();
			TintHelper.setAltLevelBackground(locateButton, R.id.shop_location_map_fragment_id, -1487478);
			// Kept on the fragment as well as in the layout.
			fragment.locateButton = locateButton;

			LinearLayout buttonLayout = new LinearLayout(fragment.getContext());
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			buttonLayout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			LinearLayout.LayoutParams zoomParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: the zoom button gets 16 right and 10 bottom, the locate
			// button 16 right and 16 bottom; added first in a bottom-gravity vertical layout, the
			// zoom button sits just above the locate button.
			zoomParams.setMargins(0, 0, 16, 10);
			zoomToBoundsButton.setLayoutParams(zoomParams);

			LinearLayout.LayoutParams locateParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			locateParams.setMargins(0, 0, 16, 16);
			fragment.locateButton.setLayoutParams(locateParams);

			buttonLayout.addView(zoomToBoundsButton);
			buttonLayout.addView(fragment.locateButton);

			// Stored on the fragment so onPause can remove this exact layout from the container.
			fragment.controlsLayout = new FrameLayout(fragment.getContext());
			fragment.controlsLayout.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			fragment.controlsLayout.addView(buttonLayout);
			fragment.container.addView(fragment.controlsLayout);

			// without any location provider the zoom-to-bounds button is hidden
			if (!((LocationManager) fragment.getContext().getSystemService("location")).isProviderEnabled("gps")
					&& !((LocationManager) fragment.getContext().getSystemService("location")).isProviderEnabled("network")) {
				// Reached only when both the gps and network providers are off; either one enabled
				// keeps the button visible.
				zoomToBoundsButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Builds a geo: URI from the raw coordinate strings plus an encoded address query, for example
	 * latitude "25.0", longitude "121.5" and address "A B" give geo:25.0,121.5?q=A%20B, wrapped in
	 * an ACTION_VIEW intent for a map app to handle.
	 */
	static Intent createNavigationIntent(ShopLocationMapFragment fragment, LocationListDataList shop) {
		String geo = "geo:" + shop.getLatitude() + "," + shop.getLongitude();
		Uri uri = Uri.parse(geo + "?q=" + Uri.encode(shop.getAddress()));
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/**
	 * Looks up the tapped marker's shop and pushes a ShopDetailFragment onto the back stack,
	 * tagged with the shop type label. The context cast needs the host to be an AppCompatActivity,
	 * and executePendingTransactions runs the commit at once instead of on a later main-loop pass.
	 */
	static void openShopDetail(ShopLocationMapFragment fragment, Marker marker) {
		ShopMarkerInfo info = (ShopMarkerInfo) fragment.markerInfoMap.get(marker.getId());
		FragmentActivity activity = (AppCompatActivity) fragment.getContext();
		new AdvertisingIdFragment(fragment.getActivity())
				.setFragment(ShopDetailFragment.newInstance(info.getShop()))
				.addToBackStack(true)
				.setTag(fragment.shopType.label)
				.commit();
		activity.getSupportFragmentManager().executePendingTransactions();
	}

	static boolean markInitialized(ShopLocationMapFragment fragment, boolean value) {
		fragment.initialized = true;
		return true;
	}

	static void onLocationUpdated(ShopLocationMapFragment fragment, Location location, GoogleMap map) {
		if (location == null) {
			Location defaultLocation = new Location("gps");
			defaultLocation.setLatitude(25.038141);
			defaultLocation.setLongitude(121.550246);
		}
		// Only list pages refocus on location updates; detail pages keep the camera position set
		// in setUpMap.
		if (fragment.shopType == ShopType.SHOP_TYPE_LIST) {
			fragment.focusSelectedShop(map);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		locationHelper = LocationHelper.getInstance(ShopApplication.getInstance());

		Bundle args = getArguments();
		// Enum.valueOf throws IllegalArgumentException for a name outside the two constants and
		// NullPointerException when the argument is missing.
		shopType = ShopType.valueOf(args.getString("shopType"));
		// The arguments must contain this parcelable list; each entry is appended to shopList.
		for (LocationListDataList data : args.<LocationListDataList>getParcelableArrayList("com.torlanix.o2oshop.shopList"))
		{
			shopList.add(data);
		}

		setHasOptionsMenu(true);
		ActionBarHelper.setCustomTitle(this.activity.getString(R.string.newo2o_shop_list_title), this.activity);

		// Each new creation starts uninitialized until markInitialized runs.
		initialized = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// kept so the map controls can be added to and removed from it
		this.container = container;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Each label equals its constant name, so toString and valueOf round-trip; openShopDetail also
	 * uses the label as the back-stack tag.
	 */
	public enum ShopType
	{
		SHOP_TYPE_LIST("SHOP_TYPE_LIST"),
		SHOP_TYPE_DETAIL("SHOP_TYPE_DETAIL");

		public String label;

		ShopType(String str) {
			label = str;
		}

		public final String toString() { return label; }
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// A new MapReadyCallback holding this fragment receives the map asynchronously on every
		// start.
		getMapAsync(new MapReadyCallback(this));
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Updates are requested before the Play services check, so they are already running if the
		// screen then leaves.
		locationHelper.requestLocationUpdates();

		Activity context = getActivity();
		int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		/*
		 * Service google play is not available
		 */
		if (ConnectionResult.SUCCESS != resultCode) {
			FragmentManager manager = getFragmentManager();
			manager.popBackStack();
			return;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (container != null)
		{
			// Removes the overlay built in addMapControls from the saved container.
			container.removeView(controlsLayout);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Stops location updates and clears the helper's callback so no location results reach
		// this fragment after it stops.
		locationHelper.disconnect();
		locationHelper.callback = null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		System.gc();
	}

	/**
	 * Any previous current-location marker is removed first, so a null location just clears it;
	 * otherwise a new marker with the current-location icon is added.
	 */
	final void placeMarker(Location location, GoogleMap map) {

		if (locationMarker != null) {
			locationMarker.remove();
		}

		if (location == null) {
			return;
		}

		LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
		locationMarker = map.addMarker(new MarkerOptions()
				.position(latlng));
		locationMarker.setVisible(true);
		locationMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
	}

	/**
	 * Builds a camera position at the target that keeps the map's current tilt and bearing;
	 * animate chooses animateCamera over an instant moveCamera.
	 */
	static void moveCamera(GoogleMap map, double latitude, double longitude, boolean animate, int zoom) {
		CameraPosition position = new CameraPosition(
				new LatLng(latitude, longitude),
				15f,
				map.getCameraPosition().tilt,
				map.getCameraPosition().bearing
		);

		if (animate) {
			map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
		} else {
			map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
		}
	}

	/**
	 * Does nothing until a last location exists. With a selected shop it animates there, opens
	 * that marker's info window and sets focusedOnSelected; without one it jumps to the last
	 * location.
	 */
	final void focusSelectedShop(GoogleMap map) {
		if (locationHelper.getLastLocation() == null) {
			return;
		}
		if (selectedMarkerInfo != null) {
			focusedOnSelected = true;

			moveCamera(
					map,
					selectedMarkerInfo.getPosition().latitude,
					selectedMarkerInfo.getPosition().longitude,
					true,
					15
			);
			selectedMarkerInfo.getMarker().showInfoWindow();
		}
		else {
			moveCamera(
					map,
					locationHelper.getLastLocation().getLatitude(),
					locationHelper.getLastLocation().getLongitude(),
					false,
					15
			);
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		this.actionBarMenu.setItemsVisible(false, false);
	}
}
