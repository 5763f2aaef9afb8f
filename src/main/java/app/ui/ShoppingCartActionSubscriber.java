/*
 * Handles a cart load for the reach-quantity promotion screen. It hides the progress bar and then
 * acts on the cart's return code: API2000 stores the cart and refreshes the items, API2001 and
 * API2002 show error dialogs with dismiss or login-redirect handlers, API2003 removes promotion
 * and empty rows from the list, and API2004 offers a retry or a return to the home screen.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.List;

final class ShoppingCartActionSubscriber implements CartLoadListener {

    /**
     * Package-visible because the dialog listeners built here, such as CartClearTopListener, read
     * the fragment through this field.
     */
    final ReachQtyPromotionFragment fragment;

    ShoppingCartActionSubscriber(final ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartLoaded(final ShoppingCartV4 shoppingCart) {

        // A null progressBar means the fragment's views are gone, so the result is dropped before
        // any view or list is touched.
        if (null == fragment.progressBar) { return; }

        fragment.progressBar.setVisibility(View.GONE);
        // As in the checkout handler, an unknown return code is ignored like the default case.
        ApiCode apiCode = AuthCookieInterceptor.findEnumIgnoreCase(shoppingCart.getReturnCode(), ApiCode.values());
        if (null == apiCode) { return; }

        switch (apiCode) {
            case API2000:
                fragment.promotionCart = shoppingCart;
                fragment.updateCartItems();
                break;
            case API2001:
                ReachQtyPromotionFragment.showErrorDialog(fragment, shoppingCart.getMessage(), new DismissClickListener(this));
                break;
            case API2002:
                ReachQtyPromotionFragment.showErrorDialog(fragment, shoppingCart.getMessage(), new LoginRedirectClickListener(this));
                break;
            case API2003:
                // Matching rows are collected first and removed afterwards, because removing them
                // inside the for-each over fragment.items risks a ConcurrentModificationException.
                List<DataSupplier> zombiesInTheCityForRemoval = new ArrayList<>();
                for (DataSupplier item : fragment.items) {
                    if (item instanceof ReachQtyPromotionItem) {
                        zombiesInTheCityForRemoval.add(item);
                    } else if (item instanceof EmptyItemAlt) {
                        zombiesInTheCityForRemoval.add(item);
                    }
                }
                // removeAll drops every element equal to a collected row, which covers both the
                // ReachQtyPromotionItem and the EmptyItemAlt rows.
                fragment.items.removeAll(zombiesInTheCityForRemoval);
                // A full refresh is used because the removed rows can sit at scattered positions.
                fragment.adapter.notifyDataSetChanged();
                break;
            case API2004:
                ReachQtyPromotionFragment.showRetryDialog(fragment, shoppingCart.getMessage(), new RetryClickListener2(this), new CartClearTopListener(this));
                break;
            default:
                break;
        }

    }

}
