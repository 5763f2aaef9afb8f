/*
 * Row holder that shows up to five payment icons and an optional message. Bind maps each known
 * payment name in the item's list to one fixed icon slot and ignores names it does not know. Both
 * views are looked up once in the constructor, so the layout must contain both ids.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class PaymentTypeViewHolder extends BaseViewHolder2 {
    private StarRatingView paymentIcons;
    private TextView messageView;

    /**
     * Hides all icons and the message first, then shows only those the current item needs.
     */
    @Override
    public final void bind(Object value, int position) {
        int size;
        ListWithText listWithText = (ListWithText) value;
        // Every slot is reset because holders are reused; without the reset, icons from an earlier
        // row would stay visible.
        this.paymentIcons.star1.setVisibility(View.GONE);
        this.paymentIcons.star2.setVisibility(View.GONE);
        this.paymentIcons.star3.setVisibility(View.GONE);
        this.paymentIcons.star4.setVisibility(View.GONE);
        this.paymentIcons.star5.setVisibility(View.GONE);
        if (listWithText.list != null) {
            StarRatingView payTypeIconsView = this.paymentIcons;
            ArrayList<String> list = listWithText.list;
            if (!(list == null || (size = list.size()) <= 0)) {
                // at most four icons are shown
                int shown = 0;
                // Only matched names count toward the cap. For example, [ATM, Other, Family] shows
                // star4 and star1 with shown at 2, while five known names show the first four in
                // list order.
                for (int i = 0; i < size && shown != 4; i++) {
                    String str = list.get(i);
                    // Entries must be non-null, and matching is exact and case-sensitive.
                    if (str.equals(PaymentType.Family.name())) {
                        // Slots do not follow list order: Family goes to star1, SevenEleven to
                        // star2, CreditCardOnce to star3, ATM to star4 and CashOnDelivery to
                        // star5. The value 0 is View.VISIBLE.
                        payTypeIconsView.star1.setVisibility(0);
                        shown++;
                    } else if (str.equals(PaymentType.CreditCardOnce.name())) {
                        payTypeIconsView.star3.setVisibility(0);
                        shown++;
                    } else if (str.equals(ChannelType2.SevenEleven.name())) {
                        payTypeIconsView.star2.setVisibility(0);
                        shown++;
                    } else if (str.equals(PaymentType.ATM.name())) {
                        payTypeIconsView.star4.setVisibility(0);
                        shown++;
                    } else if (str.equals(PaymentType.CashOnDelivery.name())) {
                        payTypeIconsView.star5.setVisibility(0);
                        shown++;
                    }
                }
            }
        }
        // A null text hides the message.
        if (listWithText.text != null) {
            this.messageView.setVisibility(0);
            this.messageView.setText(listWithText.text);
        } else {
            this.messageView.setVisibility(View.GONE);
        }
    }

    public PaymentTypeViewHolder(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0f);
        this.paymentIcons = (StarRatingView) view.findViewById(R.id.paytype_icons_view);
        this.messageView = (TextView) view.findViewById(R.id.message_textview);
    }
}
