/*
 * Dialog button handler, built with a PhoneVerifyFragment, whose onClick only dismisses the dialog
 * it is attached to. The fragment's screen stays as it was.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogClickListener
	implements DialogInterface.OnClickListener
{
    DismissDialogClickListener(PhoneVerifyFragment phoneverifyfragment)
	{
		fragment = phoneverifyfragment;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}

	private PhoneVerifyFragment fragment;
}
