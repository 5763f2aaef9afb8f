/*
 * Loading screen for promotions. Once its activity exists, it requests the first page of newest
 * promotions. PromotionDiscountSubscriber then replaces it in the content frame with an
 * empty-state fragment or a tab fragment. Until that response sets loadState, getNavigationLevel
 * reports DontChange. The title, menu update and analytics apply only when the fragment is not
 * nested in a parent fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.retrofit.TorlaNixApiClient;

public class PromotionListFragment extends RxBaseFragment {

    /**
     * Page size of the first request.
     */
    private static int pageSize = 50;
    private static int minPromotionCount = 0;
    private static int lastPromotionCount = 0;
    /**
     * Written by PromotionDiscountSubscriber and returned from getNavigationLevel.
     */
    NavigationLevel loadState = NavigationLevel.DontChange;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ui_promotion_list_fragment, container, false);
    }

    @Override
    public NavigationLevel getNavigationLevel() {
        return loadState;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Offset 0 asks for the first page. The subscription is handed to the base class through
        // addSubscription.
        addSubscription(TorlaNixApiClient.fetchShopPromotionDiscountList(630, PromotionSort.Newest.name(), 0, pageSize, "All")
            .subscribe(new PromotionDiscountSubscriber(PromotionListFragment.this)));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            // Only a top-level instance updates the menu model.
            menuModel.onUpdate(false, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Fragment parentFragment = getParentFragment();

        if (parentFragment == null) {
            // The title needs the hosting activity, so it is set only while the fragment is
            // attached.
            if (isAdded()) {
                ActionBarHelper.setCustomTitle(activity.getString(R.string.feature_promotion),
                    this.activity);
            }

            AnalyticsTracker.setScreenName2(getString(R.string.analytics_screen_promotion));
            AnalyticsTracker.sendScreenView();
        }
    }
}
