/*
 * Plus button of a sale-page SKU view: it raises the quantity by one up to the view's maximum, and
 * otherwise shows a toast naming that maximum.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class QuantityIncreaseListener implements View.OnClickListener
{
    private SalePageSKUView owner;

    QuantityIncreaseListener(SalePageSKUView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int maxQty = owner.quantityView.maxQty;
        String currentQtyText = owner.quantityView.qtyText.getText().toString();

        int currentQty = 0;

        if (currentQtyText != null) {
            // Text that is empty or not a whole number makes parseInt throw NumberFormatException.
            currentQty = Integer.parseInt(currentQtyText);
        }

        // For example, with maxQty 5 a quantity of 4 becomes 5, while a quantity of 5 shows the
        // toast instead.
        if (currentQty < maxQty)
        {
            owner.quantityView.setQty(((owner.quantityView.qtyText.getText().toString() != null) ? Integer.parseInt(owner.quantityView.qtyText.getText().toString()) : 0) + 1);
        } else
        {
            Context context = owner.getContext();
            String maxQtyMessage = owner.getContext().getString(R.string.quantity_increase_listener_string, Integer.valueOf(maxQty));
            Toast.makeText(context.getApplicationContext(), maxQtyMessage, Toast.LENGTH_LONG).show();
        }
    }
}
