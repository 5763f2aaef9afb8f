/*
 * A button that adds one sale page's product to the shopping cart when tapped, with its behaviour
 * chosen by a pluggable AddToCartMode. Cart-action modes refetch the page by id;
 * SalePageWrapMapper wraps it and chains the real-time request, and SalePageRealTimeSubscriber
 * copies the live status back before calling handleSalePageStatus. Other modes act at once on the
 * wrapper given to setSalePage. handleSalePageStatus posts a one-unit add request when there are
 * no SKU choices, opens a dialog when there are, or shows a toast for closed, unlisted,
 * not-started or sold-out pages. All requests share one CompositeSubscription that is cleared on
 * detach, and progress is reported to an optional AddToCartListener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.product.SalePageWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class AddToCartButton extends Button implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Id that cart-action modes fetch on click. While it is 0, a click in such a mode sends no
     * request.
     */
    private int salePageId;
    /**
     * Latest real-time data for the page. SalePageRealTimeSubscriber writes it; it is
     * package-private for that reason.
     */
    SalePageRealTimeDatum realTimeDatum;
    /**
     * Wrapper read by handleSalePageStatus and by the analytics check in onClick. It is set
     * through setSalePage and replaced by SalePageWrapMapper on every cart-action fetch.
     */
    SalePageWrapper salePageWrapper;

    /**
     * Cart count store. After a successful add, AddToCartSubscriber hands it to the cart-count
     * refresh.
     */
    CartCountStore cartManager;
    AddToCartListener addToCartListener;
    /**
     * Active mode. It decides between refetching and using the stored wrapper, supplies the
     * analytics strings, and supplies the dialog's intent action.
     */
    AddToCartMode mode;

    /**
     * Holds every request this button starts, so one clear() in onDetachedFromWindow cancels them
     * together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * All three constructors do the same setup: build the cart store, register the button as its
     * own click listener, and start in DefaultAddToCartMode, so mode is never null until setMode
     * is called.
     */
    public AddToCartButton(Context context) {
        super(context);
        cartManager = new CartCountStore(getContext());
        setOnClickListener(this);
        mode = new AddToCartMode.DefaultAddToCartMode();
    }

    public AddToCartButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        cartManager = new CartCountStore(getContext());
        setOnClickListener(this);
        mode = new AddToCartMode.DefaultAddToCartMode();
    }

    public AddToCartButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        cartManager = new CartCountStore(getContext());
        setOnClickListener(this);
        mode = new AddToCartMode.DefaultAddToCartMode();
    }

    public void setSalePageId(int salePageId) {
        this.salePageId = salePageId;
    }

    @Override
    public void onClick(View v) {
        // In cart-action mode, data flows as fetchSalePage, then SalePageWrapMapper, then the
        // real-time request, then SalePageRealTimeSubscriber. That subscriber finally calls
        // handleSalePageStatus with fresh status.
        if (mode.isCartAction()) {
            // With no id set, a cart-action click requests nothing, but the analytics check below
            // still runs.
            if (salePageId != 0) {
                subscriptions.add(TorlaNixApiClient.fetchSalePage(salePageId)
                        .flatMap(new SalePageWrapMapper(this))
                        .subscribe(new SalePageRealTimeSubscriber(this)));
            }
        } else {
            // Non-cart modes skip the network and use the wrapper set earlier. A null wrapper is
            // ignored inside handleSalePageStatus.
            handleSalePageStatus(salePageWrapper);
        }

        // The event is sent only for pages without SKU choices. It reads the wrapper present at
        // click time, because the asynchronous fetch above has not finished yet. Category, action
        // and label all come from the current mode.
        if (salePageWrapper != null && !salePageWrapper.hasSku) {
            String eventLabel = mode.getEventLabel();
            String eventAction = mode.getEventAction();
            String category = mode.getEventCategory();
            AnalyticsTracker.trackUserEvent(category, eventAction, eventLabel);
        }
    }

    public void setSalePage(SalePageWrapper salePageWrapper) {
        this.salePageWrapper = salePageWrapper;
    }

    public void setMode(AddToCartMode mode) {
        this.mode = mode;
    }

    /**
     * The listener is optional. Every call site checks it for null before use.
     */
    public void setonAddShoppingCartListener(AddToCartListener addToCartListener) {
        this.addToCartListener = addToCartListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() unsubscribes the pending requests so their callbacks do not reach a detached
        // view. Unlike unsubscribe(), it leaves the composite usable if the view is attached and
        // clicked again.
        subscriptions.clear();
    }

    /**
     * Orders quantity 1 of the first entry in skuPropertySetList, so that list must hold at least
     * one element. AddToCartSubscriber handles the response. The listener hears onAddToCartStarted
     * only after the request is subscribed.
     */
    private void addItemToCart(SalePageWrapper wrap) {

        subscriptions.add(TorlaNixApiClient.addToShoppingCart(wrap.shopId,
                wrap.salePageId,
                wrap.skuPropertySetList.get(0).SaleProductSKUId,
                1)
                .subscribe(new AddToCartSubscriber(this, wrap)));

        if (addToCartListener != null) {
            addToCartListener.onAddToCartStarted();
        }
    }

    /**
     * statusDef is matched to SalePageStatus case-insensitively. A result matching none of the
     * branches below, null included, leaves the button doing nothing.
     */
    final void handleSalePageStatus(SalePageWrapper wrap) {
        if (wrap != null) {
            SalePageStatus status = AuthCookieInterceptor.findEnumIgnoreCase(wrap.statusDef, SalePageStatus.values());
            if (status == SalePageStatus.Normal) {
                // Pages without SKU choices go straight to the cart. Pages with choices need the
                // dialog so the user can pick one.
                if (!wrap.hasSku) {
                    addItemToCart(wrap);
                } else {
                    // The dialog gets the mode's intent action, and this button as its dismiss
                    // listener, so onDismiss below runs when the dialog closes.
                    AddToCartDialog dialog = AddToCartDialog.create(getContext(), wrap, mode.getIntentAction(), this);
                    dialog.show();
                }
            } else if (status == SalePageStatus.IsClosed || status == SalePageStatus.UnListing) {
                // Closed and unlisted pages share one message. Each toast uses the application
                // context rather than the view's own context.
                Toast.makeText(getContext().getApplicationContext(), "商品已下架", Toast.LENGTH_SHORT).show();
            } else if (status == SalePageStatus.NoStart) {
                Toast.makeText(getContext().getApplicationContext(), "商品尚未開賣", Toast.LENGTH_SHORT).show();
            } else if (status == SalePageStatus.SoldOut) {
                Toast.makeText(getContext().getApplicationContext(), "已售完，補貨中", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setTextColor(ColorStateList color) {
        super.setTextColor(color);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only forwards the dismissal. It is reached only from dialogs opened by
        // handleSalePageStatus.
        if (addToCartListener != null) {
            addToCartListener.onDialogDismissed();
        }
    }

    /**
     * Callbacks in the order they fire for a direct add: onAddToCartStarted when the request is
     * sent, then onAddToCartCompleted after AddToCartSubscriber has handled any response.
     * onDialogDismissed fires only when a SKU dialog closes.
     */
    public interface AddToCartListener {
        void onAddToCartCompleted();

        void onDialogDismissed();

        void onAddToCartStarted();
    }

    /**
     * Each mode supplies the intent action passed to AddToCartDialog and three analytics strings.
     * isCartAction chooses between refetching by id and using the stored wrapper. isCheckoutAction
     * makes AddToCartSubscriber go to the home screen after the response.
     */
    public interface AddToCartMode {
        String getIntentAction();

        String getEventCategory();

        String getEventAction();

        String getEventLabel();

        boolean isCartAction();

        boolean isCheckoutAction();

        /**
         * Default mode: cart action with the plain add-to-cart intent action and a generic
         * button-press event.
         */
        final class DefaultAddToCartMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                return "btn_press";
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Discount-page mode: cart action with the plain add-to-cart intent action. It shares its
         * event strings with DiscountShopCartMode.
         */
        final class DiscountAddMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "折扣資訊頁_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Same events as DiscountAddMode, but it passes the shopping-cart variant of the intent
         * action to the dialog.
         */
        final class DiscountShopCartMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "折扣資訊頁_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Product-page mode: not a cart action, so clicks use the wrapper given to setSalePage and
         * never refetch by id.
         */
        final class ProductPageAddMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "商品頁_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return false;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Same as ProductPageAddMode except for the shopping-cart intent action.
         */
        final class ProductPageShopCartMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "商品頁_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return false;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * The only mode whose isCheckoutAction is true. After the add response,
         * AddToCartSubscriber starts the home screen. It is not a cart action, so it relies on the
         * wrapper from setSalePage.
         */
        final class ProductBuyNowMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.BUY_NOW";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "商品頁_立即結帳";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return false;
            }

            @Override
            public final boolean isCheckoutAction() {
                return true;
            }
        }

        /**
         * The only mode whose event category is not "ui_action". It is a cart action using the
         * shopping-cart intent action.
         */
        final class CartPickMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                String eventCategory = "購物車";
                return eventCategory;
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "btn_press";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "購物車內任選商品頁的點擊加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Cart action with the plain add-to-cart intent action and its own event label.
         */
        final class MustBuyCategoryMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "必購商品小分類頁_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }

        /**
         * Cart action for favourite items, with the plain add-to-cart intent action and its own
         * event label.
         */
        final class FavoriteItemMode implements AddToCartMode {

            @Override
            public final String getIntentAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }

            @Override
            public final String getEventCategory() {
                ShopApplication.getAppResources();
                return "ui_action";
            }

            @Override
            public final String getEventAction() {
                ShopApplication.getAppResources();
                String eventAction = "add_to_cart";
                return eventAction;
            }

            @Override
            public final String getEventLabel() {
                ShopApplication.getAppResources();
                String eventLabel = "收藏商品_加入購物車";
                return eventLabel;
            }

            @Override
            public final boolean isCartAction() {
                return true;
            }

            @Override
            public final boolean isCheckoutAction() {
                return false;
            }
        }
    }
}
