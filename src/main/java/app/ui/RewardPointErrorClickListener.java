/*
 * OK handler for the detail error dialog: it starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so
 * an existing home instance comes forward and the activities above it are finished.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class RewardPointErrorClickListener implements DialogInterface.OnClickListener {

	private RewardPointDetailSubscriber subscriber;

	RewardPointErrorClickListener(RewardPointDetailSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Context context = subscriber.fragment.getActivity();
		Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
