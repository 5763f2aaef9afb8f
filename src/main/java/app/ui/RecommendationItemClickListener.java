/*
 * Opens the detail screen for a tapped recommendation. It passes the item's phone and count and
 * the fragment's resolved title, and launches it from the fragment's current activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class RecommendationItemClickListener implements VideoListAdapter.OnItemClickListener
{
	private InfoModuleFragment2 fragment;

	RecommendationItemClickListener(InfoModuleFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(ItemDetails itemDetails)
	{
		FragmentActivity activity = fragment.getActivity();
		DialogFactory.buildInfoModuleDetailLauncher(itemDetails.getPhone(),
			itemDetails.getCount(),
			fragment.resolveTitle())
			.launch(activity);
	}
}
