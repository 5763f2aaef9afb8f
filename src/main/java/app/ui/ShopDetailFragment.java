package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;

/**
 * Detail of one store from the store map: picture, name, city, address and phone. Tapping the
 * address opens it in a map app, and tapping the phone number opens the dialer.
 */
public class ShopDetailFragment extends RxBaseFragment {

    /**
     * newInstance writes this key and onCreateView reads it, so both must use the same one.
     */
    static final String KEY_STORE = "o2oStore";

    public static ShopDetailFragment newInstance(LocationListDataList shop) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_STORE, shop);
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        ImageView imageView = (ImageView) root.findViewById(R.id.shop_image);
        TextView nameView = (TextView) root.findViewById(R.id.shop_name);
        TextView cityView = (TextView) root.findViewById(R.id.shop_city);
        TextView addressView = (TextView) root.findViewById(R.id.shop_address);
        TextView telView = (TextView) root.findViewById(R.id.shop_telephone);

        final LocationListDataList shop = getArguments() == null ? null
                : (LocationListDataList) getArguments().getParcelable(KEY_STORE);
        // With no store argument, the bare layout is returned with no texts or listeners set.
        if (shop == null) {
            return root;
        }

        nameView.setText(shop.getName());
        // As in the store list, a domestic value of 0 marks an overseas store.
        cityView.setText(shop.getDomestic() == 0 ? "海外" : StringHelper.emptyIfBlank(shop.getCityName()));
        addressView.setText(shop.getAddress());
        // A blank address gets no tap listener, so an empty map search is never started.
        if (!StringHelper.isBlank(shop.getAddress())) {
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMap(shop);
                }
            });
        }

        // The landline, with its area code, wins over the mobile number.
        String tel = null;
        if (!StringHelper.isBlank(shop.getTel())) {
            // For example, a prepend of "02" and a tel of "12345678" show as "(02)12345678".
            tel = StringHelper.isBlank(shop.getTelPrepend()) ? shop.getTel()
                    : "(" + shop.getTelPrepend() + ")" + shop.getTel();
        } else if (!StringHelper.isBlank(shop.getMobile())) {
            tel = shop.getMobile();
        }
        // With neither a landline nor a mobile number, the phone row is hidden rather than left
        // empty.
        if (tel == null) {
            telView.setVisibility(View.GONE);
        } else {
            final String number = tel;
            telView.setVisibility(View.VISIBLE);
            telView.setText(number);
            telView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only digits and '+' go into the tel: URI, so "(02)1234-5678" dials as
                    // "0212345678".
                    startSafely(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replaceAll("[^0-9+]", ""))));
                }
            });
        }

        // A blank image URL hides the picture instead of leaving an empty frame.
        if (!StringHelper.isBlank(shop.getImageUrl())) {
            ImageLoader2.getInstance(getContext()).load(shop.getImageUrl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Opens a geo URI such as "geo:25.0,121.5?q=<encoded address>"; without coordinates only the
     * address is searched.
     */
    void openMap(LocationListDataList shop) {
        // Both coordinates must be present. With either one null, "0,0" is used and the map app
        // searches by the q address alone.
        String geo = shop.getLatitude() != null && shop.getLongitude() != null
                ? "geo:" + shop.getLatitude() + "," + shop.getLongitude()
                : "geo:0,0";
        // Uri.encode escapes spaces, commas and non-ASCII text, so the whole address stays one q
        // value.
        startSafely(new Intent(Intent.ACTION_VIEW, Uri.parse(geo + "?q=" + Uri.encode(shop.getAddress()))));
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the intent. Catching it
     * keeps a tap on the address or phone from crashing the screen.
     */
    private void startSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the intent; the tap does nothing.
        }
    }
}
