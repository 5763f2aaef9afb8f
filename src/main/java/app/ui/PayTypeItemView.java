/*
 * Renders one payment option as a full-width row 70dp high with a radio button, a title and two
 * detail lines, and reports clicks to a SelectionListener. setupData fills the row from a
 * PayTypeOption: it records the position, mirrors the selection in the radio button and in the
 * view's selected state, and adds detail text for the credit card installment and ATM types. The
 * PayTypeClickListener made there reads position and listener from this view only when clicked, so
 * both take their current values at tap time.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

public final class PayTypeItemView
extends PayTypeItemView2 {
    /**
     * Set on each setupData call and read by PayTypeClickListener at click time.
     */
    int position;
    /**
     * Assigned by the constructor that takes a SelectionListener; row clicks are ignored while it
     * is null.
     */
    SelectionListener listener;
    private TextView titleView;
    private TextView installmentPriceView;
    private TextView bankCountView;
    private RadioButton radioButton;

    public PayTypeItemView(Context context) {
        super(context);
        this.initViews();
    }

    public PayTypeItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public PayTypeItemView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.initViews();
    }

    public PayTypeItemView(Context context, SelectionListener selectionListener) {
        super(context);
        this.initViews();
        this.listener = selectionListener;
    }

    /**
     * Row height is density times 70 pixels, e.g. density 2.0 gives 140 px, and -1 is MATCH_PARENT
     * for the width; the layout is inflated with attachToRoot true, so the lookups below search
     * this view's own children.
     */
    private void initViews() {
        float f = this.getContext().getResources().getDisplayMetrics().density;
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, (int)(f *= 70.0f)));
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.pay_type_item_view_layout, this, true);
        this.radioButton = (RadioButton)view.findViewById(R.id.radio_button);
        this.titleView = (TextView)view.findViewById(R.id.title_view);
        this.installmentPriceView = (TextView)view.findViewById(R.id.installment_price_view);
        this.bankCountView = (TextView)view.findViewById(R.id.bank_count_view);
    }

    @Override
    public final void setupData(int n, PayTypeOption payTypeOption) {
        this.position = n;
        DisplayPayTypeList payTypeList = payTypeOption.payTypeList;
        // Making the radio button non-clickable lets taps fall through to the row's listener, so
        // its checked state only ever reflects payTypeOption.selected.
        this.radioButton.setClickable(false);
        this.radioButton.setChecked(payTypeOption.selected);
        this.setOnClickListener(new PayTypeClickListener(this, payTypeOption));
        // The type string is compared with the enum constant's name, so it must match that name
        // exactly, including case.
        if (payTypeList.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name())) {
            this.getContext();
            // %,.0f rounds the installment price to a whole number with grouping separators for
            // the default locale, e.g. 12345.6 prints as 12,346 after the prefix text.
            this.installmentPriceView.setText(String.format("\u6bcf\u671f$%,.0f", Double.valueOf(payTypeList.getInstallmentType().getEachInstallmentPrice())));
            // The bank count text and its click handler are set only when a bank list exists, yet
            // the count view is made visible in either case.
            if (payTypeList.getInstallmentType().getBankList() != null) {
                this.getContext();
                this.bankCountView.setText(String.format("%d\u5bb6\u9280\u884c", Integer.valueOf(payTypeList.getInstallmentType().getBankList().size())));
                // Tapping the bank count goes to PayTypeClickListener2, apart from the row's own
                // click handler.
                this.bankCountView.setOnClickListener(new PayTypeClickListener2(this, payTypeOption));
            }
            this.installmentPriceView.setVisibility(View.VISIBLE);
            this.bankCountView.setVisibility(View.VISIBLE);
        } else if (payTypeList.getStatisticsTypeDef().equals(StatisticsTypeDef.ATM.name())) {
            this.getContext();
            this.installmentPriceView.setText("\u5e33\u865f\u5c07\u65bc\u8a02\u55ae\u9001\u51fa\u5f8c\u63d0\u4f9b");
            this.installmentPriceView.setTextColor(this.getResources().getColor(R.color.pay_type_item_view_color));
            this.installmentPriceView.setVisibility(View.VISIBLE);
        }
        // A selected row shows its display name in bold through BoldTextBuilder; an unselected row
        // shows it plain.
        if (payTypeOption.selected) {
            this.setSelected(true);
            PlainText plainText = new PlainText(payTypeList.getDisplayName());
            BoldTextBuilder boldTextBuilder = new BoldTextBuilder(plainText);
            this.titleView.setText(boldTextBuilder.getText());
            return;
        }
        this.setSelected(false);
        this.titleView.setText(payTypeList.getDisplayName());
    }

    /**
     * Callbacks for picking a row and for tapping its bank count, each given the row's position
     * and its option.
     */
    public static interface SelectionListener {
        public void onSelected(int position, PayTypeOption option);

        public void onBankListClick(int position, PayTypeOption option);
    }
}
