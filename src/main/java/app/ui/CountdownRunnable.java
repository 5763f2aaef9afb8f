/*
 * Drives the resend-button countdown on PhoneVerifyFragment. Each run writes the remaining seconds
 * into the button label. It then either reposts itself one second later or, once the count is
 * below zero, restores and enables the button and resets the count. CountdownHandler.tick is
 * called at the end of every run.
 */
package app.ui;

final class CountdownRunnable
    implements Runnable
{
    private PhoneVerifyFragment fragment;

    CountdownRunnable(PhoneVerifyFragment fragemnt)
	{
		fragment = fragemnt;
	}

	@Override
	public final void run()
	{
        fragment.resendButton.setText((new StringBuilder()).append(fragment.getString(R.string.phone_verify_button_resend)).append("(").append(fragment.countdownHandler.remainingSeconds).append(")").toString());

        if (fragment.countdownHandler.remainingSeconds < 0)
        {
            (new Throwable()).getStackTrace();
            fragment.resendButton.setText(fragment.getString(R.string.phone_verify_button_resend));
            fragment.resendButton.setBackgroundResource(R.drawable.btn_torlanix_major);
            fragment.resendButton.setEnabled(true);
            PhoneVerifyFragment.CountdownHandler handler = fragment.countdownHandler;
            // The duration is turned into whole seconds, so 60000 ms gives 60.
            handler.remainingSeconds = handler.durationMillis / 1000;
            fragment.countdownHandler.removeCallbacks(this);
        }
        else
        {
            PhoneVerifyFragment.CountdownHandler hander = fragment.countdownHandler;
            (new Throwable()).getStackTrace();
            hander.postDelayed(this, 1000L);
        }
        fragment.countdownHandler.tick();
	}
}
