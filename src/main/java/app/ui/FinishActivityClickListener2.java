/*
 * Dialog button handler that finishes the activity of the fragment reached through the given
 * PresentStatusSubscriber's outer field, for any button pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener2
	implements DialogInterface.OnClickListener
{
    private PresentStatusSubscriber presentSubscriber;

    FinishActivityClickListener2(PresentStatusSubscriber memberZoneSettingFragment3) {
        presentSubscriber = memberZoneSettingFragment3;
    }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		presentSubscriber.outer.getActivity().finish();
	}
}
