/*
 * Pager fragment for promotions that inflates its own layout. It sets the inherited viewPager and
 * tabs fields, and shows a formatted promotion count in a text view it keeps.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PromotionBannerFragment extends BasePagerFragment {

    private TextView countText;

    @Override
    public final View createPageView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_promotion_banner_layout, container, false);
        // viewPager and tabs are fields inherited from BasePagerFragment. They are assigned here
        // so the base class can work with them.
        viewPager = (ViewPager) view.findViewById(R.id.promotion_viewPager);
        tabs = (SlidingTabLayout) view.findViewById(R.id.promotion_indicator);
        countText = (TextView) view.findViewById(R.id.promotion_count_text);
        return view;
    }

    public final void showCount(int count) {
        // countText is null until createPageView has run. A call made before that does nothing.
        if (countText != null) {
            countText.setText(countText.getContext().getString(R.string.promotion_count_format, count));
        }
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        // Showing this fragment leaves the navigation level unchanged.
        return NavigationLevel.DontChange;
    }
}
