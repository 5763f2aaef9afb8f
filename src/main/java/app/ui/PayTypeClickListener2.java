package app.ui;

import android.view.View;

/**
 * Forwards a click on an instalment row's bank count to its owner's listener as a bank-list click,
 * along with that row's position and option.
 */
final class PayTypeClickListener2 implements View.OnClickListener {

	private PayTypeItemView view;

	private PayTypeOption payType;

	PayTypeClickListener2(PayTypeItemView view, PayTypeOption payType) {
		this.view = view;
		this.payType = payType;
	}

	@Override
	public final void onClick(View v) {
		this.view.listener.onBankListClick(this.view.position, this.payType);
	}
}
