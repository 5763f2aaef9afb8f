/*
 * Shows shop information as sliding tabs. When its view is created, it requests the shop
 * information, passing a string rebuilt inline from a byte table, and hands the result to
 * ShopInformationSubscriber. Three static helpers each put one part of ShopInformationData into a
 * Bundle under the key its child fragment reads. ShopSummaryFragment reads the shop introduction
 * key, and ShoppingNoticeFragment reads the shopping notice key.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ShopInfoFragment extends RxBaseFragment
{
    SlidingTabLayout shopInfoView;
    ViewPager viewPager;
    ProgressBar progressBar;

	private static int sequenceCounter;
	static {
		sequenceCounter = 0;
	}

	/**
	 * Its key must match the one ShoppingNoticeFragment reads. The fragment argument is not used.
	 */
	static Bundle buildShoppingNoticeBundle(ShopInfoFragment fragment, ShopInformationData data) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("com.torlanix.shopintroduction.shopping.introduction", data.getShopShoppingNoticeData());
		return bundle;
	}

	/**
	 * Its key must match the one ShopSummaryFragment reads in onCreateView.
	 */
	static Bundle buildShopIntroduceBundle(ShopInfoFragment fragment, ShopInformationData data) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("com.torlanix.shopintroduction.shop.introduction", data.getShopIntroduceData());
		return bundle;
	}

	static Bundle buildCustomerServiceBundle(ShopInfoFragment fragment, ShopInformationData data) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("com.torlanix.shopintroduction.customer", data.getShopCustomerServiceData());
		return bundle;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The title is set only while the fragment is attached, because it needs the activity's
		// string resources.
		if (isAdded()) {
			ActionBarHelper.setCustomTitle(activity.getString(R.string.shop_info_fragment_string), activity);
		}

	}

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three views must be found before the request starts, so the subscriber can fill them
        // when the response arrives.
        View result = inflater.inflate(R.layout.shop_info_fragment_layout, container, false);
        shopInfoView = (SlidingTabLayout)result.findViewById(R.id.shop_info_view);
        viewPager = (ViewPager)result.findViewById(R.id.view_pager);
        progressBar = (ProgressBar)result.findViewById(R.id.progress_bar_2);

        // Rebuilds the request string from the encoded byte table
        byte[] source = encodedBytes;
        byte currentEntry = (byte) source[6];
        byte firstByte = (byte) currentEntry;
        // The output length, start index and first value are all derived from one table entry.
        // Every later byte is the previous one minus the next table entry.
        int numEntries = firstByte * 4 + 6;
        int startIndex = currentEntry * 4 + 4;
        int currentIndex = 0;

        int base = firstByte * 3 + 50;
        byte[] workingArray = new byte[numEntries];

		do {
			workingArray[currentIndex++] = (byte) base;
			// The exit check comes after the write, so numEntries must be at least one, and the
			// table must have numEntries-1 entries from startIndex on.
			if (currentIndex == numEntries) {
            break;
        }
        base += -source[startIndex++];
        } while (true);


        addSubscription(
                TorlaNixApiClient.fetchShopInformation(630, (new String(workingArray, 0)).intern())
                .subscribe(new ShopInformationSubscriber(this))
                );

        return result;
    }

	private static final byte[] encodedBytes;
	static{
		encodedBytes = new byte[] {70, -90, -19, -90, 4, -4, 0, 4, -2};
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides navigation whenever this fragment builds its options menu.
        NavigationHelper.setNavigationVisible(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Updates the tab view's navigation on every resume, because the tabs may have been
        // rebuilt since the last one.
        NavigationLevel.updateNavigation(shopInfoView, NavigationLevel.LevelOne);
    }

    @Override
    public final NavigationLevel getNavigationLevel() {
        return NavigationLevel.LevelZero;
    }
}
