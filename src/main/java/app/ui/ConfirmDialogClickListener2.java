/*
 * Dialog button handler for PhoneVerifyFragment. It dismisses the dialog, then pushes a new
 * LoginFragment2 through that fragment, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmDialogClickListener2
	implements DialogInterface.OnClickListener
{
	ConfirmDialogClickListener2(PhoneVerifyFragment phoneverifyfragment)
	{
		fragment = phoneverifyfragment;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
		fragment.pushFragment(LoginFragment2.newInstance());
	}

	private PhoneVerifyFragment fragment;
}
