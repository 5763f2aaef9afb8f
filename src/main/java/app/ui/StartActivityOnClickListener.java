/*
 * Click handler that opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. Unlike
 * FinishAndRestartListener, it does not finish the current activity first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class StartActivityOnClickListener implements View.OnClickListener {

	private BeaconRangingFragment fragment;

	StartActivityOnClickListener(BeaconRangingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Context context = this.fragment.getActivity();
		Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
