/*
 * Dialog button handler that finishes the activity of the fragment held by the given
 * ReturnCodeSubscriber6, whatever the button index.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnClickListener2
    implements DialogInterface.OnClickListener
{

	FinishOnClickListener2(ReturnCodeSubscriber6 returncodesubscriber)
	{
		subscriber = returncodesubscriber;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		subscriber.fragment.getActivity().finish();
	}

	private ReturnCodeSubscriber6 subscriber;
}
