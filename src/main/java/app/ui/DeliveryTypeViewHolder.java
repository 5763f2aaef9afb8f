/*
 * Renders one selectable delivery option. It forces the cell to a fixed height and finds its radio
 * button and three text views. On bind it sets the bold name, the corner background, the long fee
 * description, the short price label and the checked state from the row. Each bind also attaches a
 * new click listener tied to that row.
 */
package app.ui;

import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;

public final class DeliveryTypeViewHolder extends BaseItemViewHolder {
    DeliveryTypeAdapter.OnItemClickListener listener;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView feeText;
    private final RadioButton radioButton;
    private FeeTextFormatter formatter;
    private boolean isCompact = false;


    public DeliveryTypeViewHolder(View itemView, boolean isCompact, DeliveryTypeAdapter.OnItemClickListener listener) {
        super(itemView);

        this.isCompact = isCompact;

        // 70 density-independent pixels converted to pixels; at density 2.0 the cell is 140 px
        // tall. Replacing the layout params fixes the height whatever the inflated layout says.
        int height = (int) (70 * itemView.getContext().getResources().getDisplayMetrics().density);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        this.formatter = new FeeTextFormatter();
        this.listener = listener;

        this.radioButton = (RadioButton) itemView.findViewById(R.id.widget_deliverytypecell_radiobtn);
        this.nameText = (TextView) itemView.findViewById(R.id.widget_deliverytypecell_nametext);
        this.priceText = (TextView) itemView.findViewById(R.id.widget_deliverytypecell_price);
        this.feeText = (TextView) itemView.findViewById(R.id.widget_deliverytypecell_fee);
    }

    @Override
    public void bind(DeliveryTypeItem data) {
        itemView.setSelected(data.deliveryType.getIsSelected());

        DeliveryTypeList dType = data.deliveryType;

        if (data.deliveryType.getIsSelected()) {
            PlainText plainText = new PlainText(dType.getTypeName());
            BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
            this.nameText.setText(boldTextBuilder.getText());
        } else {
            this.nameText.setText(dType.getTypeName());
        }

        // START and END use the top and bottom drawables, and NONE uses the all-round block.
        // RETAIN and any unexpected value both fall back to the middle drawable.
        if (data.cornerStyle == DeliveryTypeAdapter.CORNER_STYLE_END
                || data.cornerStyle == DeliveryTypeAdapter.CORNER_STYLE_START) {

            if (data.cornerStyle == DeliveryTypeAdapter.CORNER_STYLE_START) {
                itemView.setBackgroundResource(R.drawable.delivery_type_list);
            } else {
                itemView.setBackgroundResource(R.drawable.delivery_type_list_bottom);
            }

        } else if (data.cornerStyle == DeliveryTypeAdapter.CORNER_STYLE_NONE){
            itemView.setBackgroundResource(R.drawable.block_all);
        } else if (data.cornerStyle == DeliveryTypeAdapter.CORNER_STYLE_RETAIN){
            itemView.setBackgroundResource(R.drawable.delivery_type_list_mid);
        } else {
            itemView.setBackgroundResource(R.drawable.delivery_type_list_mid);
        }

        ViewCompat.setElevation(itemView, 2.0f);

        // Compact lists hold only one temperature, so the temperature prefix is left out of the
        // description.
        CharSequence feeString;
        if (isCompact) {
            feeString = formatter.formatFee(dType, false);
        } else {
            feeString = formatter.formatFee(dType, true);
        }
        priceText.setText(feeString);

        String priceTitle = "";

        // The short label shows the fee with thousands grouping and no decimals in the default
        // locale; for example, 1234.5 becomes $1,235. Free, and OverPrice once the threshold is
        // reached, show the same free-shipping text. Any other fee type leaves the label empty.
        if (dType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            ShopApplication.getInstance();
            priceTitle = String.format("$%,.0f", dType.getFee());
        } else if(dType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            ShopApplication.getInstance();
            priceTitle = "免運";
        }else if (dType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (dType.getIsReachFreeFee()) {
                ShopApplication.getInstance();
                priceTitle = "免運";
            } else {
                ShopApplication.getInstance();
                priceTitle = String.format("$%,.0f", dType.getFee());
            }
        }
        feeText.setText(priceTitle);

        // The checked state and bold fee follow the same selected flag as the bold name above, so
        // a rebind after a selection change updates all three together.
        if (data.deliveryType.getIsSelected()) {
            radioButton.setChecked(true);
            feeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            radioButton.setChecked(false);
            feeText.setTypeface(Typeface.DEFAULT);
        }

        // Holders are recycled, so the listener is rebuilt on each bind to report the row
        // currently shown, not one bound earlier.
        itemView.setOnClickListener(new DeliveryTypeClickListener(this, data));
    }
}
