/*
 * Click handler for the service screen's first menu entry; it starts the home screen from the
 * fragment's activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
	private ServiceDescriptionFragment fragment;

	FirstButtonClickListener(ServiceDescriptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();

		DialogFactory.startHome(activity);
	}
}
