/*
 * Provides holders for a location list. The empty variant binds nothing, and the item variant
 * fills city, address, phone, distance and thumbnail from one LocationListDataList and sends taps
 * to the list's click listener. The item binder picks a display phone from the landline (with an
 * optional prefix) or the mobile number. It takes the distance either from the data's own value or
 * by computing it from coordinates against the current location, and it clears the distance
 * whenever filtering is off.
 */
package app.ui;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

public abstract class LocationListViewHolder<T extends LocationListDataList>
    extends RecyclerView.ViewHolder {

  public LocationListViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Data is typed as the base class rather than T, so any implementation can receive any list
   * entry.
   */
  public abstract void bindItem(Context context, LocationListDataList data,
      LocationListAdapter.LocationClickListener listener,
      Location currentLocation, boolean isFiltering);

  public static final class EmptyLocationViewHolder
      extends LocationListViewHolder<LocationListDataList> {

    public EmptyLocationViewHolder(View view) {
      super(view);
    }

    /**
     * Binds nothing; the view keeps what its layout shows.
     */
    @Override
    public final void bindItem(Context context, LocationListDataList data,
        LocationListAdapter.LocationClickListener listener,
        Location currentLocation, boolean isFiltering) {
    }
  }

  public static final class LocationItemViewHolder
      extends LocationListViewHolder<LocationListDataList> {
    private ImageView thumbnail;
    private TextView cityNameView;
    private TextView addressView;
    private TextView telView;
    private TextView distanceView;
    private LocationHelper locationHelper;

    public LocationItemViewHolder(View v) {
      super(v);
      thumbnail = (ImageView) v.findViewById(R.id.shop_image);
      cityNameView = (TextView) v.findViewById(R.id.shop_city);
      addressView = (TextView) v.findViewById(R.id.shop_address);
      telView = (TextView) v.findViewById(R.id.shop_telephone);
      distanceView = (TextView) v.findViewById(R.id.shop_distance);
    }

    @Override
    public final void bindItem(Context context, LocationListDataList data,
        LocationListAdapter.LocationClickListener listener,
        Location currentLocation, boolean isFiltering) {
      // Looked up on each bind and kept in a field; it is used only for the location-availability
      // check below.
      locationHelper = LocationHelper.getInstance(context);
      // Domestic 0 shows a fixed prefix in place of the city name.
      if (data.getDomestic() == 0) {
        cityNameView.setText("海外/" + data.getName());
      } else {
        cityNameView.setText(data.getCityName() + "/" + data.getName());
      }
      addressView.setText(data.getAddress());

      String tel = "";

      // The phone line is hidden only when both landline and mobile are blank. The landline wins
      // when both exist; for example, prefix 02 and tel 1234 show (02)1234.
      if (StringHelper.isBlank(data.getTel()) && StringHelper.isBlank(
          data.getMobile())) {
        telView.setVisibility(View.GONE);
      } else {
        if (!StringHelper.isBlank(data.getTel())) {
          if (!StringHelper.isBlank(data.getTelPrepend())) {
            tel = "(" + data.getTelPrepend() + ")" + data.getTel();
          } else {
            tel = data.getTel();
          }
        } else if (!StringHelper.isBlank(data.getMobile())) {
          tel = data.getMobile();
        }
        // Underlined and made clickable through ClickableTextSpan; LinkMovementMethod is what lets
        // the TextView pass taps on the span.
        SpannableString contentPhone = new SpannableString(tel);
        contentPhone.setSpan(new UnderlineSpan(), 0, contentPhone.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentPhone.setSpan(new ClickableTextSpan(), 0, contentPhone.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        telView.setText(contentPhone);
        telView.setSingleLine(true);
        telView.setVisibility(View.VISIBLE);
        telView.setMovementMethod(LinkMovementMethod.getInstance());
      }

      // A distance is written only when the city name is present, location is available and a
      // current fix was passed.
      if (!StringHelper.isBlank(data.getCityName())) {
        if (locationHelper.isLocationAvailable() && currentLocation != null) {
          double distance;

          if (data.getDistance() != null) {
            // The supplied value is scaled by 100000 and then treated as meters; for example,
            // "0.015" becomes 1500. parseDouble throws on a non-numeric string.
            distance = Double.parseDouble(data.getDistance()) * 100000;
          } else {
            Double lat2 = Double.parseDouble(data.getLatitude());
            Double lng2 = Double.parseDouble(data.getLongitude());
            Double lat1 = currentLocation.getLatitude();
            Double lng1 = currentLocation.getLongitude();
            float[] results = new float[1];
            // Otherwise the distance in meters is computed from the entry's coordinate strings and
            // the current fix, and comes back in results[0].
            Location.distanceBetween(lat2, lng2, lat1, lng1, results);
            distance = results[0];
          }

          String distanceString;

          // Above 1000 m, the floor of the kilometers is added to the remainder fraction and shown
          // with one decimal, so 1500 gives 1 + 0.5 = "1.5km". Exactly 1000 fails the strict check
          // and goes to the meter branch.
          if (distance / 1000 > 1) {
            // above 1 km
            double doubleDistance = distance / 1000;
            double intDistance = Math.floor(doubleDistance);
            distanceString =
                StringHelper.formatOneDecimal(intDistance + (distance % 1000) / 1000) + "km";
          } else {
            // below 1 km
            distanceString = StringHelper.formatWithPattern(distance, "#") + "m";
          }

          if (!StringHelper.isBlank(distanceString) && !StringHelper.isBlank(data.getCityName())) {
            distanceView.setText(distanceString);
          }
        }
      } else {
        // Clears a distance left over from an entry previously bound to this recycled holder.
        distanceView.setText("");
      }

      // This overrides everything above: when not filtering, the distance text is always emptied.
      if (!isFiltering) {
        distanceView.setText("");
      }

      ImageLoader2.getInstance(context)
          .load(data.getImageUrl(), thumbnail);

      // A new listener is created on each bind and captures this holder, the adapter's listener
      // and the current data.
      itemView.setOnClickListener(
          new LocationItemClickListener(this, listener, data));
    }
  }
}
