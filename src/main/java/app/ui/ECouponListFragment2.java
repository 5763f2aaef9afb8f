package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Lets the shopper pick which of their e-coupons the cart uses. The cart comes from the cached
 * cart JSON; a tap stores the choice there and closes the screen (see ECouponDetailClickListener).
 */
public class ECouponListFragment2 extends RxBaseFragment {

    /** The row that currently shows the selection stroke. */
    public static final class SelectionState {
        View selectedView;
    }

    View progressView;
    View emptyView;
    RecyclerView listView;
    ECouponListAdapter adapter;
    /** Cart data that supplies the current choice and receives the coupon list. */
    ShoppingCartData selector;
    /** Cart data that receives the picked coupon; the same object as selector. */
    ShoppingCartData cartManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
        ShoppingCartData cartData = null;
        // The cart comes from the cached JSON, not the network. Nothing is fetched here.
        String json = CartJsonEditor.getInstance().json;
        if (json != null) {
            ShoppingCartV4 cart = GsonHolder.gson.fromJson(json, ShoppingCartV4.class);
            if (cart != null) {
                cartData = cart.getShoppingCartData();
            }
        }
        // With no cached JSON, or JSON that yields no cart data, an empty ShoppingCartData is
        // used, so later steps always have a cart object.
        if (cartData == null) {
            cartData = new ShoppingCartData();
        }
        // 0 means no coupon chosen yet.
        if (cartData.getSelectedECouponSlaveId() == null) {
            cartData.setSelectedECouponSlaveId(0);
        }
        selector = cartData;
        // Both fields point to the same object, so a choice stored through cartManager is what
        // selector reads.
        cartManager = cartData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecoupon_list, container, false);
        progressView = view.findViewById(R.id.progressbar);
        emptyView = view.findViewById(R.id.empty_view);
        listView = (RecyclerView) view.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only while the fragment is attached to its activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.ecoupon_touse_title), activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before each reload; the subscriber gets this fragment to update its
        // views.
        progressView.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.fetchMemberECouponListByUsingDateTime(630)
                .subscribe(new ECouponListSubscriber(this)));
    }
}
