/*
 * Shows the delivery options for one shipping type and lets the user pick one per temperature
 * group. On view creation it parses the shared cart JSON, takes the shipping type at the index
 * passed in the arguments, and groups its delivery types by temperature. It then marks corner
 * styles, adds headers and spacers, and hands the flat list to the adapter. Selection changes
 * mutate those rows in place. The done button later reads the same rows, so the cart and rows
 * built here must exist before any tap.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypeFragment extends BaseFragment {

    private ShoppingCartV4 cart;
    DeliveryTypeAdapter adapter;
    private RecyclerView recyclerView;

    int selectedPosition;

    /**
     * Marks the given item as the only selected one among the items of the same temperature type.
     */
    void selectDeliveryType(DeliveryTypeItem selectedItem, String temperatureType) {
        // Header and spacer rows never match, because their strings (such as NORMAL_HEAD) differ
        // from enum names like Normal. So only real rows, which carry a delivery type, are
        // dereferenced here. Rows of other temperatures keep their flags, and ids are compared
        // with equals.
        for (DeliveryTypeItem item : this.adapter.items) {
            if (item.temperatureType.equals(temperatureType)) {
                if (item.deliveryType.getId().equals(selectedItem.deliveryType.getId())) {
                    item.deliveryType.setIsSelected(true);
                } else {
                    item.deliveryType.setIsSelected(false);
                }
            }
        }
        // Rebinds every visible cell, so the radio buttons, bold text and backgrounds reflect the
        // new flags.
        this.adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivery_type_list, null);

        this.recyclerView = (RecyclerView) v.findViewById(R.id.fragment_delivery_type_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ViewCompat.setElevation(this.recyclerView, 2.0f);

        View doneButton = v.findViewById(R.id.fragment_delivery_type_done);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        Drawable c = TintHelper.tintResourceDrawable(R.drawable.icon_invoice_bar, -44205, -44205);

        // setBackground exists only from API 16, so older devices use the older setter.
        if (Build.VERSION.SDK_INT >= 16) {
            doneButton.setBackground(c);
        } else {
            doneButton.setBackgroundDrawable(c);
        }

        doneButton.setOnClickListener(new DeliveryTypeDoneListener(this));

        CartJsonEditor editor = CartJsonEditor.getInstance();
        Gson gson = GsonHolder.gson;
        // The cart is a fresh copy parsed from the editor's JSON. The rows below mutate this copy,
        // and changes reach the editor only through the done listener.
        this.cart = gson.fromJson(editor.json, ShoppingCartV4.class);

        // The index chooses which shipping type's delivery list is shown, and it is reused by
        // onActivityCreated and by the done listener.
        this.selectedPosition = getArguments().getInt("shoppingcart.delivery.other.option.selected.position");
        DisplayShippingTypeList displayShippingTypeList = this.cart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(
                this.selectedPosition);
        List<DeliveryTypeList> deliveryTypeLists;
        deliveryTypeLists = displayShippingTypeList.getDeliveryTypeLists();

        ArrayList<DeliveryTypeItem> data = new ArrayList<>();

        ArrayList<DeliveryTypeItem> normal = new ArrayList<>();
        ArrayList<DeliveryTypeItem> freezer = new ArrayList<>();
        ArrayList<DeliveryTypeItem> refrigerator = new ArrayList<>();

        // Delivery types whose temperature string matches none of the three enum names are dropped
        // here and never shown.
        for (DeliveryTypeList dType : deliveryTypeLists) {
            DeliveryTypeItem dTypeItem = new DeliveryTypeItem(dType);
            if (dType.getIsSelected()) {
                dTypeItem.deliveryType.setIsSelected(true);
            }

            if (dType.getTemperatureTypeDef().equals(TemperatureTypeDef.Normal.name())) {
                normal.add(dTypeItem);
            } else if (dType.getTemperatureTypeDef().equals(TemperatureTypeDef.Freezer.name())) {
                freezer.add(dTypeItem);
            } else if (dType.getTemperatureTypeDef().equals(TemperatureTypeDef.Refrigerator.name())) {
                refrigerator.add(dTypeItem);
            }
        }

        // Marking runs before headers and spacers are inserted, so only real rows are counted. A
        // group of three gets START, RETAIN, END, and a group of one gets NONE.
        markPositions(normal);
        markPositions(freezer);
        markPositions(refrigerator);


        // Compact mode applies only when every shown option is Normal. In that case no headers or
        // group spacers are added, and the cells omit the temperature prefix from the fee text.
        // Any mix of temperatures, or a list with no Normal rows, gets headers instead.
        boolean singleTemperature = false;
        if (normal.size() > 0 && freezer.size() == 0 && refrigerator.size() == 0) {
            singleTemperature = true;
        } else {
            if (normal.size() > 0) {
                normal.add(0, new DeliveryTypeItem("NORMAL_HEAD"));
                normal.add(normal.size(), new DeliveryTypeItem("SPACE"));
            }

            if (freezer.size() > 0) {
                freezer.add(0, new DeliveryTypeItem("FREEZER_HEAD"));
                freezer.add(freezer.size(), new DeliveryTypeItem("SPACE"));
            }

            if (refrigerator.size() > 0) {
                refrigerator.add(0, new DeliveryTypeItem("REFRIGERATOR_HEAD"));
                refrigerator.add(refrigerator.size(), new DeliveryTypeItem("SPACE"));
            }
        }

        // The list always starts with one spacer, and groups follow in the order normal,
        // refrigerator, freezer. For two normal rows and one freezer row the list is SPACE,
        // NORMAL_HEAD, two normal rows, SPACE, FREEZER_HEAD, the freezer row, SPACE.
        data.add(new DeliveryTypeItem("SPACE"));
        data.addAll(normal);
        data.addAll(refrigerator);
        data.addAll(freezer);

        this.adapter = new DeliveryTypeAdapter(data, singleTemperature);
        // Must come before setAdapter, because the adapter passes its listener to option holders
        // only when they are created.
        this.adapter.listener = new TemperatureSelectListener(this);
        this.recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on cart and selectedPosition having been set in onCreateView. If no enum constant
        // matches the profile string, the result is null and the action bar title is left
        // unchanged.
        final ShippingProfileType shippingProfileType = AuthCookieInterceptor.findEnumIgnoreCase(
                this.cart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(selectedPosition).getShippingProfileTypeDef(), ShippingProfileType.values());

        if (shippingProfileType != null) {
            final String title = shippingProfileType.title;

            if (this.isAdded()) {
                ActionBarHelper.setCustomTitle(title, this.activity);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuModel.onUpdate(false, false);
    }

    @Override
    public ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }

    /**
     * Writes the corner style of each row from its index. Whether the group has one row is checked
     * inside the loop, and an empty list is left untouched.
     */
    private static void markPositions(ArrayList<DeliveryTypeItem> list) {
        for(int i = 0; i < list.size(); i++) {
            if (list.size() == 1) {
                list.get(i).cornerStyle = DeliveryTypeAdapter.CORNER_STYLE_NONE;
                continue;
            }

            if (i == 0) {
                list.get(i).cornerStyle = DeliveryTypeAdapter.CORNER_STYLE_START;
            } else if (i == list.size() - 1) {
                list.get(i).cornerStyle = DeliveryTypeAdapter.CORNER_STYLE_END;
            } else {
                list.get(i).cornerStyle = DeliveryTypeAdapter.CORNER_STYLE_RETAIN;
            }
        }
    }
}
