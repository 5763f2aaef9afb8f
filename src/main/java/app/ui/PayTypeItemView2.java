/*
 * Abstract base for payment rows; PaymentTypeView creates each row as a subclass and calls
 * setupData with the row's index and option before adding it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class PayTypeItemView2 extends RelativeLayout {

	public PayTypeItemView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PayTypeItemView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PayTypeItemView2(Context context) {
		super(context);
	}

	public abstract void setupData(int position, PayTypeOption payType);
}
