/*
 * Displays the shopping cart. On resume it either asks the host activity, as a ShoppingCartView,
 * to load or submit the cart, or rebuilds the cart from the json cached in CartJsonEditor.
 * handleReturnCode then routes the result by ApiCode. showCart turns a ShoppingCartV4 into a flat
 * ListItem5 list through CartItemBuilder and hands it to the CartAdapter, setting the shipping
 * notice, limit text and checkout button colour along the way. User actions arrive through
 * ShoppingCartItemListener and change quantities or remove items through the api client or the
 * host callback, keeping the cached json in step. The fields without a modifier are read by helper
 * listeners and the item decoration.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.R;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public final class ShoppingCartFragment extends ShoppingCartPresenter {

    /**
     * Rows shown by the adapter. showCart clears and refills this same list object and assigns it
     * to adapter.items. ShoppingCartItemDecoration indexes into it by adapter position, so the
     * list and the adapter must hold the same rows.
     */
    ArrayList<ListItem5> items = new ArrayList<>();
    CartAdapter adapter;
    /**
     * Created anew from the hosting activity on every onCreateView.
     */
    FavoriteSalePageStore cartController;
    /**
     * Set in onActivityCreated only when the activity implements ShoppingCartView, and null
     * otherwise. onResume's FIRST branch and onStop check for null; the other uses require a host
     * that implements the interface.
     */
    ShoppingCartView callback;
    /**
     * Rebuilt on each showCart. showSoldoutDialog reads its shoppingCart, so showCart must have
     * run before that dialog opens.
     */
    CartItemBuilder cartSections;
    /**
     * Latest cart, assigned by handleReturnCode and by onResume's SECOND branch.
     */
    ShoppingCartV4 cart;
    /**
     * Made visible in onResume. It is hidden again by showCart, by the API0001 branch, and when
     * increaseQuantity hits the quantity limit.
     */
    LoadingView loadingView;

    private RecyclerView recyclerView;
    private TextView shippingText;
    private TextView limitText;
    private TextView noSpaceText;
    private View shippingDivider;
    private LinearLayout contentLayout;
    private LinearLayout summaryLayout;
    private Button checkoutButton;
    private EmptyStateView emptyView;

    void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Refresh the swiped row so that it is shown again.
     */
    void refreshSwipedItem(int itemType, int position) {
        // Only the row types 10008, 10009 and 10016, the codes onViewHolderRecycled passes to
        // showDeleteDialog, are redrawn in place so the swiped row appears again. Any other type
        // is left as it is.
        switch (itemType) {
            case 10008:
            case 10009:
            case 10016:
                this.adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    /**
     * Logs an analytics event and a cart view, then opens CheckoutFragment. The cart travels as a
     * parcelable under the same key newInstance uses.
     */
    void goToCheckout(ShoppingCartV4 cart) {
        AnalyticsTracker.trackUserEvent(getString(R.string.ga_cart_v2_category),
                getString(R.string.ga_category_cart_v2_action), getString(2131296814));
        AnalyticsTracker.trackCartView(getContext(), cart);
        CheckoutFragment checkoutFragment = new CheckoutFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.torlanix.shoppingcart.model", cart);
        checkoutFragment.setArguments(args);
        FragmentNavigator navigator = FragmentNavigator.create();
        // Adding the transaction to the back stack lets back navigation return to the cart.
        navigator.addToBackStack = true;
        navigator.fragment = checkoutFragment;
        navigator.enterAnim = 2131034131;
        navigator.exitAnim = 2131034140;
        navigator.popEnterAnim = 2131034130;
        navigator.popExitAnim = 2131034141;
        navigator.containerId = 2131756246;
        navigator.launch(getActivity());
    }

    /**
     * Same request as onResume's FIRST branch, with CartResultHandler receiving the reply. It has
     * no null check, so callback must already be set.
     */
    void loadCart() {
        this.callback.loadCart(new CartResultHandler(this));
    }

    /**
     * Removes one row on the server by sale page id, SKU id and current quantity.
     * StringResultSubscriber passes the reply to RemoveItemListener, which also holds the item and
     * its position. The subscription goes into the inherited subscriptions set.
     */
    void removeItem(SalePageItemContract item, int position) {
        RemoveItemListener listener = new RemoveItemListener(this, item, position);
        int salePageId = item.getSalePageId();
        int skuId = item.getSaleProductSkuId();
        int sellingQty = item.getQty();
        this.subscriptions.add(TorlaNixApiClient.removeShoppingCartItem(630, salePageId, skuId, sellingQty)
                .subscribe(new StringResultSubscriber(this, listener)));
    }

    /**
     * Two chained requests. The sale page is first added to the trace list; flatMap then runs
     * RemoveCartItemFunction to take the same SKU and quantity out of the cart. The removal starts
     * only after the first call emits, and FavoriteResultSubscriber hands the result to
     * MoveToFavoriteListener.
     */
    void moveToFavorite(SalePageItemContract item, int position) {
        MoveToFavoriteListener listener = new MoveToFavoriteListener(this, item, position);
        int salePageId = item.getSalePageId();
        int skuId = item.getSaleProductSkuId();
        int sellingQty = item.getQty();
        this.subscriptions.add(TorlaNixApiClient.fetchTraceSalePageInsertItem(630, salePageId)
                .flatMap(new RemoveCartItemFunction(this, 630, salePageId, skuId, sellingQty))
                .subscribe(new FavoriteResultSubscriber(this, listener)));
    }

    void increaseQuantity(SalePageItemContract item) {
        // Example: qty 3 with limit 3 gives newQty 4 > 3, so a toast names the limit and nothing
        // is sent. Qty 2 would go on to changeQuantity with 3.
        int newQty = item.getQty() + 1;
        if (newQty > item.getQtyLimit()) {
            // Hides the loader that ShoppingCartItemListener showed before calling, because no
            // request follows.
            this.loadingView.setVisibility(View.GONE);
            String messageStr = String.format(getString(R.string.cart_max_message), item.getQtyLimit());
            Toast.makeText(getContext(), messageStr, Toast.LENGTH_SHORT).show();
            return;
        }
        this.changeQuantity(item, newQty);
    }

    boolean hasSubTotalPayment(ShoppingCartV4 cartV4) {
        // True only for a strictly positive subtotal; a subtotal of 0.0 returns false.
        return cartV4.getShoppingCartData().getSubTotalPayment() > 0.0;
    }

    void showSoldoutDialog() {
        Context context = getContext();
        // The count comes from cartSections' cart rather than the cart field.
        String message = getString(2131297505,
                this.cartSections.shoppingCart.getShoppingCartData().getSoldoutSalePageList().size());
        String positiveText = getString(2131297484);
        SoldoutRemoveClickListener listener = new SoldoutRemoveClickListener(this);
        String neutralText = getString(R.string.dialog_confirm_btn_ok);
        // The positive button runs SoldoutRemoveClickListener; the neutral button has no listener
        // and only closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(positiveText, listener)
                .setNeutralButton(neutralText, null).show();
    }

    /**
     * Opens the page or dialog for a promotion chosen from the cart.
     */
    void openPromotion(int promotionId, String promotionType) {
        // An unmatched promotionType yields null and opens nothing.
        PromotionTypeDef promotionTypeDef = AuthCookieInterceptor.findEnumIgnoreCase(promotionType, PromotionTypeDef.values());
        if (promotionTypeDef == null) {
            return;
        }
        // ReachQty opens ReachQtyPromotionFragment through the content-redirect action, with the
        // id in the extras. The three total-based types open DialogFactory's promotion launcher.
        // Any other matched type does nothing.
        switch (promotionTypeDef) {

            case ReachQty: {
                FragmentActivity activity = getActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", promotionId);
                TargetActivityNavigator navigator = new TargetActivityNavigator();
                navigator.targetClass = ReachQtyPromotionFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = R.anim.slide_in_right;
                navigator.exitAnim = R.anim.fade_out;
                navigator.extras = bundle;
                navigator.launch(activity);
                return;
            }

            case TotalPrice:
            case TotalQty:
            case TotalPriceFreeGift: {
                FragmentActivity activity = getActivity();
                DialogFactory.buildPromotionLauncher(promotionId, true).launch(activity);
                break;
            }

            default:
                break;
        }
    }

    void decreaseQuantity(SalePageItemContract item) {
        // Example: qty 1 gives 0, so the delete dialog opens with the item's view type and
        // position -1 instead of sending a zero quantity. Qty 5 goes to changeQuantity with 4.
        int newQty = item.getQty() - 1;
        if (newQty <= 0) {
            this.showDeleteDialog(item, item.getViewType(), -1);
            return;
        }
        this.changeQuantity(item, newQty);
    }

    /**
     * Remove the item from the cart json kept by the editor.
     */
    void updateCartJson(SalePageItemContract item, int itemType) {
        // Parses editor.json into a tree, edits it and serialises it back with GsonHolder's gson,
        // so a later SECOND-type resume rebuilds the cart without the item. Codes 10003 and 10008
        // search every group of SalePageGroupList. The other four codes search one flat list
        // chosen by the item's class.
        switch (itemType) {
            case 10003:
            case 10008: {
                CartJsonEditor editor = CartJsonEditor.getInstance();
                JsonObject root = new JsonParser().parse(editor.json).getAsJsonObject();
                JsonArray groupList = root.get("Data").getAsJsonObject().get("SalePageGroupList")
                        .getAsJsonArray();
                if (groupList != null) {
                    // In each group, removeMatchingItems drops rows that match the item. A group
                    // left with no rows is then removed from the group list.
                    for (int index = 0; index < groupList.size(); index++) {
                        JsonArray salePageList = groupList.get(index).getAsJsonObject()
                                .getAsJsonArray("SalePageList");
                        CartJsonEditor.removeMatchingItems(salePageList, item);
                        if (salePageList.size() == 0) {
                            groupList.remove(groupList.get(index).getAsJsonObject());
                        }
                    }
                }
                // Only this write-back makes the edit visible to later readers of editor.json.
                editor.json = GsonHolder.gson.toJson(root);
                return;
            }
            case 10004:
            case 10007:
            case 10009:
            case 10016: {
                CartJsonEditor editor = CartJsonEditor.getInstance();
                JsonObject root = new JsonParser().parse(editor.json).getAsJsonObject();
                JsonObject data = root.get("Data").getAsJsonObject();
                JsonArray array = null;
                // Only SoldOutSalePageItem (sold-out) and SalePageCartItem (unmapped shipping) have a list
                // here; any other item leaves array null and the json is rewritten unchanged.
                if (item instanceof SoldOutSalePageItem) {
                    array = data.get("SoldoutSalePageList").getAsJsonArray();
                } else if (item instanceof SalePageCartItem) {
                    array = data.get("UnMappingCheckoutSalePageList").getAsJsonArray();
                }
                if (array != null) {
                    for (int index = 0; index < array.size(); index++) {
                        CartJsonEditor.removeMatchingItems(array, item);
                    }
                }
                editor.json = GsonHolder.gson.toJson(root);
                break;
            }
            default:
                break;
        }
    }

    boolean isSoldoutListEmpty(ShoppingCartV4 cartV4) {
        return cartV4.getShoppingCartData().getSoldoutSalePageList().isEmpty();
    }

    void trackSwipeDelete() {
        AnalyticsTracker.trackUserEvent(getString(R.string.ga_cart_v2_category),
                getString(R.string.ga_category_cart_v2_action), getString(R.string.ga_cart_v2_swipe_delete));
    }

    /**
     * Packs the cart and the no-space flag into the arguments. updateNoSpaceHint reads the flag
     * and then clears it, so the hint shows once.
     */
    public static ShoppingCartFragment newInstance(ShoppingCartV4 cart, boolean noSpace) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.torlanix.shoppingcart.model", cart);
        args.putBoolean("com.torlanix.shoppingcartv4.nospace", noSpace);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        cartController = new FavoriteSalePageStore(getActivity());
        // Inflates the cart layout, wires the list, checkout button and swipe handling, and
        // requests the item count.
        View rootView = inflater.inflate(R.layout.fragment_shoppingcart_v4, container, false);

        // Widgets Setup
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        this.limitText = (TextView) rootView.findViewById(R.id.listLimitLabel);
        this.noSpaceText = (TextView) rootView.findViewById(R.id.notice_text);
        this.loadingView = (LoadingView) rootView.findViewById(R.id.loadingView);
        this.shippingText = (TextView) rootView.findViewById(R.id.listShippingTypeLabel);
        this.shippingDivider = rootView.findViewById(R.id.updateShippingBar);
        this.contentLayout = (LinearLayout) rootView.findViewById(R.id.shoppingCartLayout);
        this.summaryLayout = (LinearLayout) rootView.findViewById(R.id.layout_summary);
        this.emptyView = (EmptyStateView) rootView.findViewById(R.id.emptyState);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The decoration reads this.items for its offsets, so it must see the same rows the
        // adapter shows.
        this.recyclerView.addItemDecoration(new ShoppingCartItemDecoration(this));
        this.checkoutButton = (Button) rootView.findViewById(R.id.checkout_button);
        this.checkoutButton.setOnClickListener(new CheckoutClickListener(this));

        // Build Adapter for RecyclerView
        this.adapter = new CartAdapter(this.getActivity());
        // The adapter starts with no items; showCart supplies them.
        this.recyclerView.setAdapter(this.adapter);

        // Handle Swipe to Remove Item
        SwipeDeleteCallback swipeCallback = new SwipeDeleteCallback(this.adapter);
        // ItemTouchHelper feeds swipe gestures on the list to SwipeDeleteCallback, which holds the
        // adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(this.recyclerView);

        CartQtyListener listener = new CartQtyListener(this);
        // Requests the cart item count on every view creation, with CartQtyListener handling the
        // reply; reloadCart repeats exactly this request.
        this.subscriptions.add(TorlaNixApiClient.fetchShoppingCartItemCount(630)
                .subscribe(new StringResultSubscriber(this, listener)));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        // callback stays null when the host activity does not implement ShoppingCartView.
        if (activity instanceof ShoppingCartView) {
            this.callback = (ShoppingCartView) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The loader is shown before every branch and is hidden again only by the UI paths that
        // render or empty the cart.
        this.loadingView.setVisibility(View.VISIBLE);
        CartJsonEditor editor = CartJsonEditor.getInstance();
        // FIRST fetches from the server, SECOND rebuilds from the editor's cached json, and THIRD
        // forces a refresh; after FIRST or THIRD the type is FIRST.
        switch (editor.deliveryType) {

            case CartJsonEditor.DeliveryTypes.FIRST:
                editor.deliveryType = CartJsonEditor.DeliveryTypes.FIRST;
                if (this.callback != null) {
                    this.callback.loadCart(new CartResultHandler(this));
                }
                break;

            case CartJsonEditor.DeliveryTypes.SECOND:
                CartJsonEditor cartJsonEditor = CartJsonEditor.getInstance();
                // SECOND: the cart comes from the cached json, not the network. Its ReturnCode
                // string is matched case-insensitively to an ApiCode. No match gives null, which
                // handleReturnCode stores and then ignores.
                this.cart = GsonHolder.gson.fromJson(cartJsonEditor.json, ShoppingCartV4.class);
                ApiCode returnCode = AuthCookieInterceptor.findEnumIgnoreCase(this.cart.getReturnCode(), ApiCode.values());
                handleReturnCode(returnCode, this.cart);
                break;

            case CartJsonEditor.DeliveryTypes.THIRD:
                editor.deliveryType = CartJsonEditor.DeliveryTypes.FIRST;
                // This call assumes callback is set; there is no null check here.
                this.callback.submitCart(new ShoppingCartCallback(this));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String customTitle = getString(R.string.cart_nav_title_shopping_cart);
        // The title is set only while the fragment is attached to an activity.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(customTitle, activity);
        }
        AnalyticsTracker.setScreenName2(getString(R.string.ga_cart_v2_page));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping clears the host's subscriptions. The null check skips this for a host that does
        // not implement ShoppingCartView.
        if (this.callback != null) {
            this.callback.clearSubscriptions();
        }
    }

    /**
     * Handle the cart data according to its return code.
     */
    void handleReturnCode(ApiCode returnCode, ShoppingCartV4 cart) {
        // The cart is stored before the null check, so an unknown code still updates this.cart but
        // changes no UI.
        this.cart = cart;

        if (returnCode == null) {
            return;
        }

        // Codes without a case here do nothing.
        switch (returnCode) {

            case API0001:
                // API0001: hides loading, switches to the empty layout and shows a non-cancelable
                // message dialog whose button only closes it.
                this.loadingView.setVisibility(View.GONE);
                this.showEmptyState();
                new AlertDialog.Builder(this.getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("確認", null)
                        .setCancelable(false)
                        .show();
                break;


            case API0002:
            case API0004:
                // API0002 and API0004 render the given cart. Analytics then reports products
                // parsed from editor.json, not from the cart argument.
                this.showCart(cart);
                CartJsonEditor editor = CartJsonEditor.getInstance();
                String cartData = editor.json;
                AnalyticsTracker.trackCheckoutProducts(GsonHolder.gson.fromJson(cartData, ShoppingCartV4.class));
                break;

            case API0003:
                // API0003 does not render the cart. Because the dialog is non-cancelable, its
                // confirm button, handled by MessageConfirmClickListener, is the only way out.
                new AlertDialog.Builder(this.getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("確認", new MessageConfirmClickListener(this))
                        .setCancelable(false)
                        .show();
                break;

            case API0005:
                // API0005 resubmits the cart through the host, and ShoppingCartCallback gets the
                // reply.
                callback.submitCart(new ShoppingCartCallback(this));
                break;

            case API9999:
                // API9999 offers two exits, ReloadClickListener and ReturnToMainClickListener.
                new AlertDialog.Builder(this.getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("確認", new ReloadClickListener(this))
                        .setNeutralButton("回首頁", new ReturnToMainClickListener(this))
                        .setCancelable(false)
                        .show();
                break;

            case CART0001:
                // CART0001 renders the cart and also shows its message in a dialog that only
                // closes.
                this.showCart(cart);
                new AlertDialog.Builder(this.getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("確認", null)
                        .setCancelable(false)
                        .show();
                break;


            case CART0003:
                // CART0003 does not render the cart. The dialog offers
                // CheckoutConfirmClickListener or ReturnToMainAltListener.
                new AlertDialog.Builder(this.getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("確認", new CheckoutConfirmClickListener(this))
                        .setNeutralButton("回首頁", new ReturnToMainAltListener(this))
                        .setCancelable(false)
                        .show();
                break;
        }
    }

    /**
     * Rebuilds all rows from one cart response and hides the loader, whether or not the cart is
     * empty.
     */
    private void showCart(ShoppingCartV4 shoppingCartData) {
        if (this.items != null) {
            this.items.clear();
        }

        this.updateNoSpaceHint();
        this.cartSections = new CartItemBuilder(shoppingCartData);

        // Only build items when there are data for cart
        if (shoppingCartData.getShoppingCartData() != null &&
                (!shoppingCartData.getShoppingCartData().getSalePageGroupList().isEmpty() ||
                !shoppingCartData.getShoppingCartData().getSoldoutSalePageList().isEmpty() ||
                !shoppingCartData.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty())) {

            // At least one of the three item lists has entries. Rows are appended in a fixed
            // order: cart, sold-out, unmapped-shipping, promotion, e-coupon, delivery, summary
            // data.
            this.emptyView.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.summaryLayout.setVisibility(View.VISIBLE);

            this.items.addAll(this.cartSections.buildCartItems());
            this.items.addAll(this.cartSections.buildSoldoutItems());
            this.items.addAll(this.cartSections.buildUnmappingCheckoutItems());
            this.items.addAll(this.cartSections.buildPromotionItems());
            this.items.addAll(this.cartSections.buildECouponItems());
            this.items.addAll(this.cartSections.buildDeliveryItems());
            this.items.addAll(this.cartSections.buildCartDataItems());

            // The shipping notice and limit text are updated only when there are rows; the empty
            // branch leaves them as they were.
            this.updateShippingInfo(shoppingCartData);
            this.updateLimitText(shoppingCartData);
        } else {
            this.showEmptyState();
        }

        // The same list object is handed over each time, with a fresh ShoppingCartItemListener
        // replacing the previous one. notifyDataSetChanged then redraws every row.
        this.adapter.items = this.items;
        this.adapter.listener = new ShoppingCartItemListener(this);
        this.adapter.notifyDataSetChanged();

        // Hide loading
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Update Checkout Button Status
     */
    private void updateCheckoutButton(ShoppingCartV4 cartV4) {
        // A positive subtotal tints the background with 0xFFFF5353; zero or less uses light grey.
        // This is reached only from updateLimitText when neither limit is exceeded.
        if (cartV4.getShoppingCartData().getSubTotalPayment() > 0) {
            ThemeColorHelper.getInstance();
            ThemeColorHelper.getInstance();
            Drawable drawable = TintHelper.tintResourceDrawable(R.drawable.cart_checkout_btn_background,
                    0xFFFF5353, 0xFFFF5353);
            // View.setBackground exists from API 16 (JELLY_BEAN); older versions fall back to
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.checkoutButton.setBackground(drawable);
            } else {
                this.checkoutButton.setBackgroundDrawable(drawable);
            }
        } else {
            ThemeColorHelper.getInstance();
            ThemeColorHelper.getInstance();
            Drawable drawable = TintHelper.tintResourceDrawable(R.drawable.cart_checkout_btn_background, Color.LTGRAY, Color.LTGRAY);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.checkoutButton.setBackground(drawable);
            } else {
                this.checkoutButton.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Update Shipping Type Info
     */
    private void updateShippingInfo(ShoppingCartV4 cartV4) {
        // The notice shows only when unmapped-shipping items exist and a shipping type group is
        // selected. Its text is msg_1, then the highlighted type label, then msg_2.
        if (!cartV4.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty()) {
            this.shippingText.setVisibility(View.VISIBLE);
            this.shippingDivider.setVisibility(View.VISIBLE);

            if (cartV4.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                ShippingProfileType type = AuthCookieInterceptor.findEnumIgnoreCase(
                        cartV4.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef(),
                        ShippingProfileType.values());

                // A profile type that matches no ShippingProfileType highlights an empty string,
                // leaving just the two messages.
                ColoredText highlight = buildHighlightText((type != null) ? type.label : "");

                String msg = getString(R.string.cart_unmapping_msg_1);
                String msg2 = getString(R.string.cart_unmapping_msg_2);

                CharSequence c = TextUtils.concat(msg, highlight.getText(), msg2);
                this.shippingText.setText(c);
            } else {
                this.shippingText.setVisibility(View.GONE);
                this.shippingDivider.setVisibility(View.GONE);
            }
        } else {
            this.shippingText.setVisibility(View.GONE);
            this.shippingDivider.setVisibility(View.GONE);
        }
    }

    void showEmptyState() {
        // Hides the list, content and summary and shows the empty-state view; the adapter's data
        // is not touched here.
        this.contentLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.summaryLayout.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    private static ColoredText buildHighlightText(String original) {
        // Size 14 is applied first, with the colour wrapped outermost.
        return new ColoredText(new SizedText(new PlainText(original), 14),
                Color.parseColor("#FB8521"));
    }

    void changeQuantity(SalePageItemContract item, int newQty) {
        // The quantity is applied locally first, updating the item, the cached json and the list,
        // and only then sent through updateQuantity. The screen therefore shows the new value
        // before the server answers. ReturnCodeCallback2 submits the cart only on API0001.
        item.setQty(newQty);
        CartJsonEditor editor = CartJsonEditor.getInstance();
        editor.applyItemQty(item);
        this.adapter.notifyDataSetChanged();
        this.updateQuantity(new ReturnCodeCallback2(this), item);
    }

    /**
     * Show a dialog with three options for the item.
     */
    final void showDeleteDialog(SalePageItemContract item, int returnCode, int position) {
        // The returnCode argument carries a row view type, such as 10008, 10009, 10016 or
        // getViewType. It goes to all four listeners along with position, which is -1 for calls
        // that do not come from a swipe.
        DialogHelper.showThreeButtonDialog(this.getContext(), item.getTitle(),
                getString(R.string.cart_dialog_msg),
                new ReplaceDialogClickListener(this, item, returnCode),
                getString(R.string.cart_delete),
                new RemoveDialogClickListener(this, item, returnCode),
                getString(R.string.dialog_confirm_btn_ok),
                new ShowDialogClickListener(this, returnCode, position),
                new ShowDialogCancelListener(this, returnCode, position));
    }

    final void reloadCart() {
        // Repeats the item-count request made in onCreateView.
        CartQtyListener listener = new CartQtyListener(this);
        this.subscriptions.add(
                TorlaNixApiClient.fetchShoppingCartItemCount(630)
                        .subscribe(new StringResultSubscriber(this, listener)));
    }

    /**
     * Update Total Price Limit
     */
    private void updateLimitText(ShoppingCartV4 response) {
        // Over a limit, the text shows the pay-type maximum if the pay-type limit was exceeded and
        // the shipping maximum otherwise, and the button turns grey. Example: over both limits,
        // the pay-type price is shown. Under both limits, the text is hidden and the button is
        // coloured by subtotal.
        if (isOverLimit(response)) {
            this.limitText.setVisibility(View.VISIBLE);
            Double price;
            if (response.getShoppingCartData().getCheckoutType().getIsTotalPriceOverPayTypeLimit()) {
                price = response.getShoppingCartData().getCheckoutType().getMaxOverLimitPayTypePrice();
            } else {
                price = response.getShoppingCartData().getCheckoutType().getShippingMaxPriceLimit();
            }

            // The price is first formatted with the monetary sign string, then placed into the
            // exceed-limit message.
            String format = String.format(getString(R.string.price_with_monetary_sign), price);
            String s = String.format(getString(R.string.cart_exceed_limit_message), format);
            this.limitText.setText(s);
            ThemeColorHelper.getInstance();
            TintHelper.setBackgroundColorValue(this.checkoutButton, Color.LTGRAY);
        } else {
            this.limitText.setVisibility(View.GONE);
            this.updateCheckoutButton(response);
        }
    }

    static boolean isOverLimit(ShoppingCartV4 response) {
        // True if either the shipping limit or the pay-type limit is exceeded.
        return response.getShoppingCartData().getCheckoutType().getIsTotalPriceOverShippingLimit()
                || response.getShoppingCartData().getCheckoutType().getIsTotalPriceOverPayTypeLimit();
    }

    private void updateNoSpaceHint() {
        // Requires arguments, which newInstance sets. Writing false back means every later
        // showCart, such as after a quantity change or a resume, hides the hint.
        if (this.getArguments().getBoolean("com.torlanix.shoppingcartv4.nospace", false)) {
            this.noSpaceText.setVisibility(View.VISIBLE);
            this.noSpaceText.setText(getString(R.string.cart_v4_no_space));
            this.getArguments().putBoolean("com.torlanix.shoppingcartv4.nospace", false);
        } else {
            this.noSpaceText.setVisibility(View.GONE);
        }
    }

}
