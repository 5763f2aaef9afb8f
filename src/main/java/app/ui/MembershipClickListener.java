/*
 * Click handler for the service screen's header; it launches the class screen, built by
 * DialogFactory from null, null and false, on the fragment's activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class MembershipClickListener implements View.OnClickListener {
	private ServiceDescriptionFragment fragment;

	MembershipClickListener(ServiceDescriptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		DialogFactory.buildClassLauncher(null, null, false).launch(activity);
	}
}
