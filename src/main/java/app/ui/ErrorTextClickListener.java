/*
 * Dialog button handler that writes the string resource shown into the fragment's status text; the
 * pressed button is not checked, so every button does the same.
 */
package app.ui;

import android.content.DialogInterface;

final class ErrorTextClickListener implements DialogInterface.OnClickListener
{
    private RewardLocationFragment fragment;

    ErrorTextClickListener(RewardLocationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.statusText.setText(fragment.getString(R.string.activity_rewardpoint_with_msg_status_success));
    }
}
