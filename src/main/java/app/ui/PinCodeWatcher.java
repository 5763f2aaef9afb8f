/*
 * Watches PhoneVerifyFragment's PIN field and swaps which of two buttons is visible. Exactly four
 * characters shows thirdButton and hides actionButton; any other length does the reverse.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PinCodeWatcher
	implements TextWatcher
{
	PinCodeWatcher(PhoneVerifyFragment phoneverifyfragment)
	{
		fragment = phoneverifyfragment;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		// Checked on every edit, so deleting back to three characters swaps the buttons again.
		if (charsequence.length() != 4) 
		{
			fragment.actionButton.setVisibility(View.VISIBLE);
			fragment.thirdButton.setVisibility(View.GONE);
			return;
		}
		else 
		{
			fragment.actionButton.setVisibility(View.GONE);
			fragment.thirdButton.setVisibility(View.VISIBLE);
			return;
		}
	}

	private PhoneVerifyFragment fragment;
}
