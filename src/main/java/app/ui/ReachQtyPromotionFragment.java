/*
 * Shows one reach-quantity promotion as a two-column grid: a cart summary, the promotion header, a
 * label and the target products. On every resume, refreshCartState either starts the first load or
 * reacts to the delivery type kept in the shared CartJsonEditor. The first load is a cart fetch
 * flat-mapped into the first detail page. Once rows exist, FIRST reloads the cart and SECOND
 * re-parses the shared cart JSON into the summary. check and execute set SECOND after this screen
 * has reloaded the cart. All requests live in one CompositeSubscription, which onStop clears.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;

import rx.subscriptions.CompositeSubscription;

public class ReachQtyPromotionFragment extends ShoppingCartBaseFragment implements EndlessScrollListener.LoadMoreListener, ConditionChecker, VoidCallback {
    private static final byte[] encodedData = {34, -128, 20, 113, -4, 4, 0, -4, 2};
    /**
     * Set when a cart reload starts from the FIRST delivery type; check and execute read it.
     */
    private boolean cartChanged;
    private RecyclerView recyclerView;
    /**
     * Read from the fragment arguments in onCreateView, with 0 if absent. It is used for the
     * summary match and for every detail request.
     */
    int promotionId;
    /**
     * The cart the summary row is built from. PromotionCartMapper sets it on the first load, and
     * the SECOND branch sets it later.
     */
    ShoppingCartV4 promotionCart;
    /**
     * After the first load the adapter holds this same list, so rows must be added here and then
     * notified.
     */
    ArrayList<DataSupplier> items = new ArrayList<>();
    PromotionListAdapter adapter;
    /**
     * Serves as the loading indicator; PromotionDetailSubscriber5 treats a null value as no view.
     */
    ProgressBar progressBar;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Adds a label row and then one card per target sale page. It adds nothing when the list is
     * null or empty.
     */
    static void addTargetSalePages(ReachQtyPromotionFragment fragment, PromotionDetail detail) {
        if (detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            fragment.items.add(new EmptyItem());
            for (SalePageShort salePage : detail.TargetSalePageList) {
                fragment.items.add(new SalePageShortItem(salePage));
            }
        }
    }

    /**
     * Shows a message dialog with no title and a single button labelled from a string resource;
     * the listener runs when that button is pressed.
     */
    static void showErrorDialog(ReachQtyPromotionFragment fragment, String message, DialogInterface.OnClickListener listener) {
        DialogHelper.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.activity_detail_observer_string_2), listener, null, null, null);
    }

    /**
     * 0 is View.VISIBLE; the new subscriber handles the reloaded cart.
     */
    static void reloadCart(ReachQtyPromotionFragment fragment) {
        fragment.progressBar.setVisibility(0);
        fragment.requestCartData(new ShoppingCartActionSubscriber(fragment));
    }

    /**
     * Two-button variant: the first button retries through retryListener, and the second runs
     * negativeListener.
     */
    static void showRetryDialog(ReachQtyPromotionFragment fragment, String message, RetryClickListener2 retryListener, DialogInterface.OnClickListener negativeListener) {
        DialogHelper.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.activity_detail_observer_string_2), retryListener, fragment.getString(R.string.checkout_fragment_string_10), negativeListener, null);
    }

    @Nullable
    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The promotion id must be set before any request, since every later load reads it.
        this.promotionId = getArguments().getInt("com.torlanix.shoppingcart.reachqty.promotion.id", 0);
        View view = inflater.inflate(R.layout.fragment_sale_promotion_reach_qty, (ViewGroup) null);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.promotion_recycler_grid_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.cart_progress_bar);
        // The two spans pair with ProductSpanSizeLookup: cards take one span and all other rows
        // take both.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new ProductSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        GridSpacingDecoration2 divider = new GridSpacingDecoration2();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 these give 12, 8 and 18 pixels.
        divider.spacingLeft = Math.round(TypedValue.applyDimension(1, 6.0f, ShopApplication.getAppResources().getDisplayMetrics()));
        divider.spacingRight = Math.round(TypedValue.applyDimension(1, 4.0f, ShopApplication.getAppResources().getDisplayMetrics()));
        divider.spacingBottom = Math.round(TypedValue.applyDimension(1, 9.0f, ShopApplication.getAppResources().getDisplayMetrics()));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(divider);
        this.adapter = new PromotionListAdapter();
        // The listeners are set before setAdapter so that the first holders are created with them.
        this.adapter.itemListener = new ReachQtyPromotionCallback(this);
        this.adapter.headerListener = new PromotionDetailNavigator(this);
        this.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = this.recyclerView;
        // This fragment is the scroll listener's load-more target, and the RecyclerView receives
        // the listener through the forwarding wrapper.
        EndlessScrollListener wrappedListener = new EndlessScrollListener(this, null);
        recyclerView.addOnScrollListener(new ForwardingScrollListener(wrappedListener));
        return view;
    }

    @Override // android.support.v4.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuModel.onUpdate(false, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getString(R.string.title_promotion_list);
        // The title is applied only while the fragment is attached, since it needs the hosting
        // activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, this.activity);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both the first load and later cart syncing start here.
        refreshCartState();
    }

    final void refreshCartState() {
        CompositeSubscription compositeSubscription;
        String decode;
        // An empty adapter means nothing has loaded yet. This includes the case where onStop
        // cancelled an earlier first load.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(0);
            compositeSubscription = this.subscriptions;
            byte seed = encodedData[6];
            // The second argument of the cart request is rebuilt at run time from encodedData.
            decode = decode(seed, seed, seed).intern();
            // The chain runs as follows: the cart JSON arrives, PromotionCartMapper stores the
            // cart and requests detail page one, and PromotionDetailSubscriber5 fills the rows.
            // The subscription is kept so that onStop can cancel it.
            compositeSubscription.add(TorlaNixApiClient.fetchShoppingCart(630, decode).flatMap(new PromotionCartMapper(this)).subscribe(new PromotionDetailSubscriber5(this)));
            return;
        }
        switch (CartJsonEditor.getInstance().deliveryType) {
            case CartJsonEditor.DeliveryTypes.FIRST:
                // Records that this screen reloaded the cart, so check and execute will later set
                // SECOND.
                this.cartChanged = true;
                CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.FIRST;
                this.progressBar.setVisibility(0);
                requestCartData(new ShoppingCartActionSubscriber(this));
                return;
            case CartJsonEditor.DeliveryTypes.SECOND:
                // SECOND reuses the JSON last saved by ShoppingCartSubscriber3 instead of making a
                // new request.
                this.promotionCart = (ShoppingCartV4) GsonHolder.gson.fromJson(CartJsonEditor.getInstance().json, ShoppingCartV4.class);
                updateCartItems();
                return;
            // Any other delivery type leaves the screen unchanged.
            default:
                return;
        }
    }

    /**
     * Gives promotionCart to every summary row and redraws. The redraw runs once per item, and not
     * at all when items is empty.
     */
    final void updateCartItems() {
        Iterator it = this.items.iterator();
        while (true) {
            boolean hasNextBoolean = it.hasNext();
            if (!hasNextBoolean) {
                return;
            }
            DataSupplier item = (DataSupplier) it.next();
            if (item instanceof ReachQtyPromotionItem) {
                ((ReachQtyPromotionItem) item).updateCart(this.promotionCart);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onStop() {
        super.onStop();
        // clear unsubscribes every pending request but keeps the composite usable, so onResume can
        // add new ones.
        this.subscriptions.clear();
    }

    @Override
    public final void onLoadMore() {
        // The next page starts at the adapter's current row count and asks for 50 entries;
        // PromotionDetailSubscriber4 handles the result.
        this.subscriptions.add(TorlaNixApiClient.fetchPromotionDetailList(this.promotionId, Integer.valueOf(this.adapter.getItemCount()), 50).subscribe(new PromotionDetailSubscriber4(this)));
    }

    /**
     * Returns false in both branches. Its only effect is setting SECOND when this screen reloaded
     * the cart.
     */
    @Override
    public final boolean check() {
        if (this.cartChanged) {
            CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.SECOND;
            return false;
        }
        return false;
    }

    /**
     * Has the same side effect as check, without returning a result.
     */
    @Override
    public final void execute() {
        if (this.cartChanged) {
            CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.SECOND;
        }
    }

    private static int sequence = 1;

    // Rebuilds an obfuscated string from the running deltas stored in encodedData
    private static String decode(byte seed, int lengthIndex, int offset) {
        // Builds a string of lengthIndex*3+6 characters. The first character is 50 - seed*3, and
        // each following one adds the next entry of encodedData, starting at index offset*2+4. The
        // array must therefore reach index offset*2+4 plus length-2.
        byte[] data = encodedData;
        int length = lengthIndex * 3 + 6;
        int i = -1;
        int pos = 50 - seed * 3;
        int index = offset * 2 + 4;
        byte[] result = new byte[length];
        int j = length - 1;
        while (true) {
            i++;
            result[i] = (byte) pos;
            if (i == j) {
                // The String(bytes, 0) constructor gives each char a high byte of 0, so each byte
                // becomes one char from 0 to 255.
                return new String(result, 0);
            }
            pos += data[index];
            index++;
            if ((sequence + 1) % 2 != 0) {
            }
        }
    }
}
