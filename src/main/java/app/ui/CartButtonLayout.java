/*
 * Hosts a sticky bar that holds two AddToCartButton views and one plain action Button, and
 * switches which of them is visible. The two cart views are set to product-page add mode and
 * buy-now mode. Each constructor first creates the two cart callbacks with this layout and then
 * calls init, which inflates the bar and registers those callbacks. setMode then either shows both
 * cart views or styles the single button as an active, notify or sold-out button. setIsShare and
 * setOnButtonClickListener must be called before setMode, because it reads both when choosing
 * views and attaching click handlers.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.product.SalePageWrapper;

/**
 * Shows the add-to-cart and buy-now views of a sale page, or a single action button, depending on the mode.
 */
public class CartButtonLayout extends LinearLayout {

    private Button actionButton;
    private AddToCartButton secondaryCartView;
    private AddToCartButton primaryCartView;
    private boolean isShare;
    /**
     * Set only by setSalePage, which also passes the same wrapper to both cart views.
     */
    public SalePageWrapper salePage;
    /**
     * String resource id that getMessageText resolves through the application's resources.
     */
    static int messageResId = R.string.cart_button_layout_string;
    /**
     * Read only inside setMode, so a listener set after setMode has no click handler wired to it
     * until setMode runs again.
     */
    CartButtonLayout.ButtonClickListener buttonClickListener;

    private PopupCallback primaryCartListener;
    private DismissCallback secondaryCartListener;

    /**
     * Created in init with this view's context and shown by showProgress.
     */
    ProgressDialog progressDialog;

    static String getMessageText() {
        return ShopApplication.getAppResources().getString(messageResId);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isShare = false;
        // The callbacks must exist before init runs, because init registers them on the cart
        // views; built later, the views would get null listeners.
        primaryCartListener = new PopupCallback(this);
        secondaryCartListener = new DismissCallback(this);
        init();
    }

    public CartButtonLayout(Context context) {
        super(context);
        isShare = false;
        primaryCartListener = new PopupCallback(this);
        secondaryCartListener = new DismissCallback(this);
        init();
    }

    public CartButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isShare = false;
        primaryCartListener = new PopupCallback(this);
        secondaryCartListener = new DismissCallback(this);
        init();
    }

    private void init() {
        progressDialog = new ProgressDialog(getContext());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the returned view is this layout, and the lookups below search
        // the inflated children.
        View sticky = inflater.inflate(R.layout.app_sale_page_cart_button, this, true);


        actionButton = (Button) sticky.findViewById(R.id.cart_button_action);
        // Placeholder background until setMode chooses the background for the current mode.
        ViewCompat.setBackground(actionButton, TintHelper.getPlaceholderDrawable());

        primaryCartView = (AddToCartButton) sticky.findViewById(R.id.add_to_cart);
        primaryCartView.setMode(new AddToCartButton.AddToCartMode.ProductPageAddMode());
        primaryCartView.setonAddShoppingCartListener(primaryCartListener);
        Drawable bg = TintHelper.tintResourceDrawable(R.drawable.selectable_background_cardview,
                0xFFC64275, 0xFFE94D8A);
        TintHelper.setBackgroundCompat(primaryCartView, bg);

        secondaryCartView = (AddToCartButton) sticky.findViewById(R.id.buy_now);
        secondaryCartView.setMode(new AddToCartButton.AddToCartMode.ProductBuyNowMode());
        secondaryCartView.setonAddShoppingCartListener(secondaryCartListener);
        TintHelper.tintTextBackground((TextView) secondaryCartView, 0xFFD94646, 0xFFFF5353);
    }


    // sale page
    public void setSalePage(SalePageWrapper salePage) {
        primaryCartView.setSalePage(salePage);
        secondaryCartView.setSalePage(salePage);
        this.salePage = salePage;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Expects one of the ButtonMode constants; any other value matches no branch and leaves every
     * view as it was.
     */
    public void setMode(int mode) {
        if (mode == ButtonMode.ACTIVE) {
            // In share mode, ACTIVE shows the same cart views as CART instead of the single
            // button.
            if (isShare) { // share
                showCartViews();
            } else { // non share
                primaryCartView.setVisibility(View.GONE);
                secondaryCartView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);

                ViewCompat.setBackground(actionButton, TintHelper.getDefaultDrawable());
                actionButton.setText("");
                actionButton.setEnabled(true);
                // A handler is attached only when a listener is set; otherwise any handler
                // attached earlier stays on the button.
                if (buttonClickListener != null) {
                    actionButton.setOnClickListener(new ActionClickListener(this));
                }
            }
        } else if (mode == ButtonMode.CART) {
            showCartViews();

        } else if (mode == ButtonMode.BUY) {
            // notify mode
            primaryCartView.setVisibility(View.GONE);
            secondaryCartView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);

            // Notify styling: alternate background, stock-notify text in white, and a
            // NotifyClickListener when a listener is present.
            ViewCompat.setBackground(actionButton, TintHelper.getAltDrawable());
            actionButton.setText(R.string.sale_page_stock_notify);
            actionButton.setTextColor(Color.WHITE);
            actionButton.setEnabled(true);

            if (buttonClickListener != null) {
                actionButton.setOnClickListener(new NotifyClickListener(this));
            }
        } else if (mode == ButtonMode.SOLD_OUT) {
            // sold out
            primaryCartView.setVisibility(View.GONE);
            secondaryCartView.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);

            ViewCompat.setBackground(actionButton, TintHelper.getErrorDrawable());
            actionButton.setText(R.string.sale_page_sold_out);
            // Disabled and given grey text; no click handler is attached in this mode.
            actionButton.setEnabled(false);
            actionButton.setTextColor(0xff999999);
        }
    }

    public void setOnButtonClickListener(ButtonClickListener cartListener) {
        this.buttonClickListener = cartListener;
    }

    private void showCartViews() {
        primaryCartView.setVisibility(View.VISIBLE);
        secondaryCartView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        // Only the primary cart view is re-enabled here; the secondary view keeps whatever enabled
        // state it had.
        primaryCartView.setEnabled(true);
    }

    public static interface ButtonClickListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }

    public static final class ButtonMode {
        protected ButtonMode() {}

        public static final int ACTIVE = 1;
        public static final int CART = 2;
        public static final int BUY = 3;
        public static final int SOLD_OUT = 4;

        /**
         * MAX is not final, but VALUES copies its value of 5 when the class initialises, so VALUES
         * holds the four modes and then 5.
         */
        private static int MAX = 5;
        private static final int[] VALUES = new int[] { ACTIVE, CART, BUY, SOLD_OUT, MAX };
    }

    public final void showProgress() {
        // The isShowing check stops a second show on a dialog that is already visible; the title
        // is set again on each new show.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setTitle(R.string.please_wait);
            progressDialog.show();
        }
    }
}
