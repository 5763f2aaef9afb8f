/*
 * Click handler for the service screen's second menu entry; it starts the member center from the
 * fragment's activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
	private ServiceDescriptionFragment fragment;

	SecondButtonClickListener(ServiceDescriptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FragmentActivity activity = fragment.getActivity();
		DialogFactory.startMemberCenter(activity);
	}
}
