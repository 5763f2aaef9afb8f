/*
 * Builds the payment-method section: a bold title header, then a card holding one row per payment
 * option. Each option's statistics type picks the row class, PayTypeItemView sharing this view's
 * PayTypeListenerAdapter or PayTypeListItemView, and each row is bound with its list index. The
 * listener field holds the caller's selection callback, set through
 * setOnCheckoutViewItemClickListener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

import java.util.List;

public class PaymentTypeView extends LinearLayout {

	/**
	 * Built once with this view during field initialisation, so every PayTypeItemView row shares
	 * one adapter.
	 */
	private PayTypeListenerAdapter viewFactory = new PayTypeListenerAdapter(this);

	OnPayTypeSelectListener listener;

	public interface OnPayTypeSelectListener {
		public void onPayTypeClick(PayTypeOption payType);

		public void onPayTypeIndexClick(int index);
	}

	public PaymentTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public PaymentTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public PaymentTypeView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setupData(List<PayTypeOption> payTypeOptions) {

		// Clearing first lets setupData run again without duplicating the header and body.
		this.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// attachToRoot false applies this layout's parameters without attaching; the header is
		// added explicitly below.
		View headerView = inflater.inflate(R.layout.shopping_cart_item_title, this, false);

		TextView titleView = (TextView) headerView.findViewById(R.id.shopping_cart_title_textview);
		titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
		titleView.setText("付款方式");

		this.addView(headerView);

		View bodyView = inflater.inflate(R.layout.shopping_cart_item_payment_body, this, false);
		LinearLayout paymentLayout = (LinearLayout)bodyView.findViewById(R.id.shpping_cart_item_payment_layout);
		ViewCompat.setElevation(paymentLayout, 2f);
		for (int k = 0; k < payTypeOptions.size(); k++) {
			DisplayPayTypeList payType = payTypeOptions.get(k).payTypeList;
			PayTypeItemView2 view2;
			// Store pay, instalment and one-time credit card, ATM and cash on delivery get
			// PayTypeItemView; other types get PayTypeListItemView. getStatisticsTypeDef() must
			// not be null, since equals is called on it.
			if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.StorePay.name()) ||
				payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name()) ||
				payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardOnce.name()) ||
				payType.getStatisticsTypeDef().equals(StatisticsTypeDef.ATM.name()) ||
				payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CashOnDelivery.name())) {
				view2 = new PayTypeItemView(getContext(), this.viewFactory);
			} else {
				view2 = new app.ui.PayTypeListItemView(this, getContext());
			}
			view2.setupData(k, payTypeOptions.get(k));

			paymentLayout.addView(view2);
		}

		// The body is added after its rows are filled; an empty list gives the header and an empty
		// card.
		this.addView(bodyView);
	}

	public void setOnCheckoutViewItemClickListener(OnPayTypeSelectListener listener) {
		this.listener = listener;
	}
}
