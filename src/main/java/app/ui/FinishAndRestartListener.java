/*
 * Dialog button handler that finishes the current activity and then opens HomeActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. The activity is read after finish(), which still works because the
 * fragment stays attached until the activity is actually torn down.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class FinishAndRestartListener implements DialogInterface.OnClickListener {

	private ECouponDetailFragment fragment;

	FinishAndRestartListener(ECouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.getActivity().finish();
		Context context = this.fragment.getActivity();
		Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
