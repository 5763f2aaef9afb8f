package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the e-coupons offered by the cached cart, with the chosen one checked. A tap stores the
 * choice in the cart and closes the screen (see ECouponSlaveSelectListener).
 */
public class ECouponSlaveSelectActivity extends RxActivity {
    ItemAdapter2<ECouponDetailItem> adapter;
    /** Position of the checked row, or -1 when none is checked. */
    int selectedPosition = -1;
    /** Cart data that receives the chosen coupon id. */
    ShoppingCartData slaveSelector;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ecoupon_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.ecoupon_touse_title);
        }
        // The data comes from the cached cart, so there is nothing to wait for and the spinner is
        // hidden at once.
        findViewById(R.id.progressbar).setVisibility(View.GONE);

        slaveSelector = null;
        String json = CartJsonEditor.getInstance().json;
        if (json != null) {
            ShoppingCartV4 cart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
            if (cart != null) {
                slaveSelector = cart.getShoppingCartData();
            }
        }
        // With no cached JSON, or JSON that yields no cart data, an empty cart is used, and the
        // list ends up empty.
        if (slaveSelector == null) {
            slaveSelector = new ShoppingCartData();
        }

        // Null when nothing is chosen, and then no row is checked and selectedPosition stays -1.
        Integer selectedId = slaveSelector.getSelectedECouponSlaveId();
        List<ECouponCouponDetail> coupons = slaveSelector.getECouponCouponDetailList();
        ArrayList<ECouponDetailItem> items = new ArrayList<>();
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                ECouponCouponDetail detail = coupons.get(i);
                // selectedId is null-checked before unboxing. If several rows match, the last one
                // sets selectedPosition.
                boolean checked = selectedId != null && selectedId.intValue() == detail.Id;
                if (checked) {
                    selectedPosition = i;
                }
                items.add(new ECouponDetailItem(detail, checked));
            }
        }
        // The empty view shows when the cart has no coupon list or an empty one.
        findViewById(R.id.empty_view).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        adapter = new ItemAdapter2<>();
        // ECouponItemViewHolder binds untyped items, so its class is passed as a raw type.
        adapter.registerViewType(ECouponDetailItem.class, (Class) ECouponItemViewHolder.class,
                R.layout.ecoupon_item_view3_layout, new ECouponSlaveSelectListener(this));
        adapter.addItems(items);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
