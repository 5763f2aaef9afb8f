/*
 * Frame layout that inflates the sale-page cart element into itself and passes listeners, the sale
 * page and the shared flag on to its cart button and add-to-cart child views. Every method checks
 * each child for null and skips any that is absent. updateStatus turns a sale-page status into the
 * cart button's visibility or mode.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.product.SalePageWrapper;

public class SalePageView2 extends FrameLayout {

    /**
     * Nothing in this class assigns this field, and while it is null each method leaves it out.
     */
    @Nullable
    AddToCartView addToCartView;

    @Nullable
    CartButtonLayout salePageButton;

    public SalePageView2(Context context) {
        super(context);
        // Each constructor inflates the same layout with attachToRoot true, so the cart element's
        // views become children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.element_salepage_cart, this, true);
    }

    public SalePageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.element_salepage_cart, this, true);
    }

    public SalePageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.element_salepage_cart, this, true);
    }

    public void setListener(CartButtonLayout.ButtonClickListener listener, AddToCartView.OnAddShoppingCartListener addCartToCartListener) {
        if (salePageButton != null) {
            salePageButton.setOnButtonClickListener(listener);
        }
        if (addToCartView != null) {
            addToCartView.setOnAddShoppingCartListener(addCartToCartListener);
        }
    }

    public void setIsShared(boolean isShared) {
        if (salePageButton != null) {
            salePageButton.setIsShare(isShared);
        }
    }

    /**
     * updateStatus reads salePageButton.salePage in the Normal case, so this must have run with a
     * sale page before the Normal status is applied.
     */
    public void setSalePage(SalePageWrapper salePage, AddToCartView.OnSalePageUnavailableListener listener) {
        if (salePageButton != null) {
            salePageButton.setSalePage(salePage);
        }

        if (addToCartView != null) {
            addToCartView.setSalepage(salePage, listener);
        }
    }

    public final void updateStatus(SalePageStatus salePageStatus) {
        if (salePageButton != null) {
            // Closed or unlisted hides the button, not started shows BUY, sold out shows SOLD_OUT,
            // and Normal picks ACTIVE or CART. Any other status leaves the button as it was, and
            // no branch makes a hidden button visible again.
            if (salePageStatus == SalePageStatus.IsClosed || salePageStatus == SalePageStatus.UnListing) {
                salePageButton.setVisibility(View.GONE);
            } else if (salePageStatus == SalePageStatus.NoStart) {
                salePageButton.setMode(CartButtonLayout.ButtonMode.BUY);
            } else if (salePageStatus == SalePageStatus.SoldOut) {
                salePageButton.setMode(CartButtonLayout.ButtonMode.SOLD_OUT);
            } else if (salePageStatus == SalePageStatus.Normal) {
                // Share-to-buy pages get the ACTIVE mode, and all other pages get the plain CART
                // mode.
                if (salePageButton.salePage.shareToBuy) {
                    salePageButton.setMode(CartButtonLayout.ButtonMode.ACTIVE);
                } else {
                    salePageButton.setMode(CartButtonLayout.ButtonMode.CART);
                }
            }
        }
    }
}
