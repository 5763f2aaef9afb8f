package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One installment plan row of the payment options: icon, plan name, bank line, price per
 * installment and an arrow. The caller fills the views; a row with several banks is made
 * clickable and expands, as a ShippingRow, to its detailView holding the bank names.
 */
public final class InstallmentItemView extends ShippingRow {

    View iconView;
    TextView titleText;
    TextView bankText;
    TextView priceText;
    /**
     * The detailView: the bank names, one a line; hidden until the row is expanded.
     */
    TextView bankListText;

    public InstallmentItemView(Context context) {
        super(context);
        // Horizontal row laid out in the order views are added: icon, text column, price, arrow.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and converted per display; dp(8) at density 2.0 is 16 px.
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        this.iconView = new View(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(8);
        addView(this.iconView, iconParams);

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        this.titleText = new TextView(context);
        this.titleText.setTextColor(Color.BLACK);
        textColumn.addView(this.titleText);
        this.bankText = new TextView(context);
        this.bankText.setTextColor(Color.GRAY);
        // The bank line and bank list start hidden; the caller shows them when there is bank data.
        this.bankText.setVisibility(View.GONE);
        textColumn.addView(this.bankText);
        this.bankListText = new TextView(context);
        this.bankListText.setTextColor(Color.GRAY);
        this.bankListText.setVisibility(View.GONE);
        textColumn.addView(this.bankListText);
        // ShippingRow expands and collapses detailView, so it must be set here before the row is
        // used.
        this.detailView = this.bankListText;
        // Width 0 with weight 1 lets the text column take the space left by icon, price and arrow.
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        this.priceText = new TextView(context);
        this.priceText.setTextColor(Color.BLACK);
        addView(this.priceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText("\u203a");
        arrow.setPadding(dp(8), 0, 0, 0);
        // Starts hidden like the bank views, and is handed to ShippingRow as arrowView.
        arrow.setVisibility(View.GONE);
        this.arrowView = arrow;
        addView(this.arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Fractions round to the nearest pixel: dp(8) at density 1.75 gives 14 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

}
