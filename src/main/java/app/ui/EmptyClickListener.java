/*
 * Click listener whose onClick does nothing, so setting it on a view makes taps on that view do
 * nothing.
 */
package app.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

    private AddToCartView host;

    EmptyClickListener(AddToCartView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }

}
