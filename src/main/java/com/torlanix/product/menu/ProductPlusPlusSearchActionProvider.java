/*
 * Restyles the inherited search button in the action view: it gets a left margin, the rounded host
 * button shape as its background, a fill color from blendColors using alpha and two fixed ARGB
 * values, and a white tint. alpha is read only while the view is built, so it must be set before
 * onCreateActionView runs to take effect.
 */
package com.torlanix.product.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.torlanix.R;
import com.torlanix.searchview.SearchActionProvider;

import app.ui.ShopApplication;
import app.ui.TintHelper;
import app.ui.UserAgentInterceptor;

public class ProductPlusPlusSearchActionProvider extends SearchActionProvider {

    public float alpha = 0f;

    public ProductPlusPlusSearchActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View rootView = super.onCreateActionView();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 32 is used as a raw pixel value, not scaled for screen density.
        int leftMargin = (int) (8 * 4);
        params.setMargins(leftMargin, 0, 0, 0);
        getButton().setLayoutParams(params);
        getButton().setBackgroundResource(R.drawable.host_button_round_shape);
        getContext();
        ShopApplication.getAppResources();
        // mutate gives this button its own drawable state, so setting the color does not change
        // other views that share the shape resource; the cast requires the resource to be a shape
        // drawable.
        GradientDrawable background = (GradientDrawable) getButton().getBackground().mutate();
        background.setColor(
            UserAgentInterceptor.blendColors(alpha, 0x99666666, 0xFFE94D8A));
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintImageView(getButton(), Color.WHITE, Color.WHITE);

        return rootView;
    }

    public final ImageButton getButton(){
        return searchButton;
    }
}
