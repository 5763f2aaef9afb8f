/*
 * Builds the service menu screen. The header opens the class screen, the first entry the home
 * screen and the second the member center, and the third entry's detail view is hidden. On each
 * resume a logged-in session hides the header's detail and removes its click handler.
 * onActivityCreated sets the action bar title.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class ServiceDescriptionFragment extends BaseFragment {
	private ServiceDescriptionView headerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_service_description, null, false);
		headerView = (ServiceDescriptionView) v.findViewById(R.id.serviceDescriptionHeaderView);
		ServiceDescriptionView firstButton = (ServiceDescriptionView) v.findViewById(R.id.menuItem1);
		ServiceDescriptionView secondButton = (ServiceDescriptionView) v.findViewById(R.id.menuItem2);
		ServiceDescriptionView threeButton = (ServiceDescriptionView) v.findViewById(R.id.stamp_card_masked_view);
		threeButton.detailView.setVisibility(View.GONE);

		headerView.setOnClickListener(new MembershipClickListener(ServiceDescriptionFragment.this));

		firstButton.setOnClickListener(new FirstButtonClickListener(ServiceDescriptionFragment.this));

		secondButton.setOnClickListener(new SecondButtonClickListener(ServiceDescriptionFragment.this));

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean showHead = SessionManager.getInstance(getActivity()).isLogin();

		// The header listener is set only in onCreateView, so once removed here it stays removed
		// for later resumes until the view is created again.
		if (showHead) {


			headerView.detailView.setVisibility(View.GONE);
			headerView.setOnClickListener(null);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Guarded by isAdded so the title is set only while the fragment is attached to an
		// activity.
		if (isAdded()) {
			ActionBarHelper.setCustomTitle(activity.getString(R.string.text_main_menu_service), activity);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		menuModel.onUpdate(false, false);
	}

	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		return new MenuWrapper(menu);
	}
}
