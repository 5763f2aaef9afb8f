/*
 * Restyles the inherited cart action view. The badge view is placed with left and top margins
 * taken from dimension resources, and the cart button gets the rounded host shape filled with a
 * color from blendColors, using alpha and two fixed ARGB values. alpha takes effect only if it is
 * set before onCreateActionView runs, since the color is computed once while the view is built.
 */
package com.torlanix.product.menu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.torlanix.R;
import com.torlanix.ShoppingCartActionProvider;

import app.ui.ShopApplication;
import app.ui.UserAgentInterceptor;

public class ProductPlusPlusShoppingCartActionProvider extends ShoppingCartActionProvider {

    public float alpha = 0f;

    public ProductPlusPlusShoppingCartActionProvider(Context context) {
        super(context);

    }

    @Override
    public View onCreateActionView() {
        View rootView = super.onCreateActionView();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(
            ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_shopping_cart_badge_view_margin_left),
            ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_shopping_cart_badge_view_margin_top),
            0,
            0);
        // Only the badge receives these margins; this method leaves the cart button's layout
        // params unchanged.
        badgeView.setLayoutParams(params);
        getCartButton().setBackgroundResource(R.drawable.host_button_round_shape);
        getContext();
        ShopApplication.getAppResources();
        // mutate keeps the color change on this button's own drawable rather than on the shared
        // resource state; the cast expects a shape drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) getCartButton().getBackground().mutate();
        gradientDrawable.setColor(UserAgentInterceptor.blendColors(alpha, 0x99666666, 0xFFE94D8A));

        return rootView;
    }

    public final ImageButton getCartButton() {
        return cartButton;
    }
}
