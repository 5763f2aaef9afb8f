/*
 * Shows an HTML description from the arguments in a padded WebView. It also sets the action bar
 * title by whether the type names a card description or a member level description.
 */
package app.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class DescriptionFragment extends BaseFragment {
	private String descText, descType;

	public enum DescType {
		CardDesc,
		MemberLevelDesc;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must be set before onCreate; missing keys default to empty strings, so an
		// absent or unknown type leaves the title unchanged.
		descText = getArguments().getString("DescText", "");
		descType = getArguments().getString("DescType", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		final WebView webView = new WebView(getContext());
		WebViewHelper.configure(webView);

		// Converts 16dp to pixels; at density 2.0 this gives 32.
		int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, getResources().getDisplayMetrics()));
		webView.setPadding(padding, padding, padding, padding);

		// The argument is compared with the enum constant names, so callers must pass exactly
		// "CardDesc" or "MemberLevelDesc".
		if (DescType.CardDesc.toString().equals(descType)) {
			if (isAdded()) {
				ActionBarHelper.setCustomTitle(activity.getString(R.string.fragment_member_zone_card_description_title), this.activity);
			}
		} else if (DescType.MemberLevelDesc.toString().equals(descType)) {
			if (isAdded()) {
				ActionBarHelper.setCustomTitle(activity.getString(R.string.fragment_member_zone_card_level_description_title), this.activity);
			}
		}

		webView.loadDataWithBaseURL(null, descText, "text/html", "UTF-8", null);
		return webView;
	}

	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		MenuWrapper menuWrapper = new MenuWrapper(menu);
		menuWrapper.onUpdate(false, false);
		return menuWrapper;
	}
}
