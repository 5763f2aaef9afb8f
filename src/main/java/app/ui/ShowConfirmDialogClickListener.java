/*
 * Asks for confirmation when clicked. The dialog has no title, shows the confirm description, has
 * a cancel button, and sends the confirm press to FinishActivityClickListener5.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

final class ShowConfirmDialogClickListener implements View.OnClickListener
{
	private CouponUseFragment fragment;

	ShowConfirmDialogClickListener(CouponUseFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		AlertDialog alertDialog = fragment.createDialog(null, fragment.getString(R.string.coupon_using_confirm_description),
			new FinishActivityClickListener5(fragment), true);
		alertDialog.show();
		alertDialog.isShowing();
	}
}
