/*
 * Gift-list tab of the detail pager: one activity header row followed by one row per gift. It
 * stays empty until the pager's subscribers call onDetailLoaded. That call formats the four dates,
 * builds the activity and exchange period strings, and rebuilds the adapter's items. A gift row is
 * marked exchangeable when the member's points are at least the gift's cost, and it carries a
 * GiftExchangeRunnable for that gift's index.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * (點數兌換活動) - 禮品清單
 */
public class RewardPointGiftListFragment extends RxBaseFragment
		implements RewardPointDetailPagerFragment.DetailLoadedListener {

	private MemberRewardPointDatum memberDatum;
	RewardPointDetailDatum detailDatum;

	private String startDateText;
	private String endDateText;
	private String exchangeStartText;
	private String exchangeEndText;
	String activityPeriod;
	String exchangePeriod;

	private RecyclerView recyclerView;
	/**
	 * Made with the fragment rather than in onCreateView, so the same adapter object and its items
	 * stay in place when the view is recreated.
	 */
	private RewardListAdapter adapter = new RewardListAdapter();
	private ArrayList<RewardListItem> items;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_reward_point_gift_list, container, false);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.gift_item_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(this.getString(R.string.ga_screen_name_reward_point_gift_list));
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public final void onDetailLoaded(MemberRewardPointDatum memberRewardPointDatum,
									 RewardPointDetailDatum detailDatum) {
		this.detailDatum = detailDatum;
		this.memberDatum = memberRewardPointDatum;

		// Each date is built from getTimeLong milliseconds and formatted with the pattern in
		// R.string.date_format_reward_point_list; all four fields must be non-null.
		Date activityStartDate = new Date(this.detailDatum.getStartDate().getTimeLong());
		DateFormat activityStartDateFormat = new SimpleDateFormat(
				ShopApplication.getAppResources().getString(
						R.string.date_format_reward_point_list));
		startDateText = activityStartDateFormat.format(activityStartDate);

		Date activityEndDate = new Date(this.detailDatum.getEndDate().getTimeLong());
		DateFormat activityEndDateFormat = new SimpleDateFormat(
				ShopApplication.getAppResources().getString(
						R.string.date_format_reward_point_list));
		endDateText = activityEndDateFormat.format(activityEndDate);

		Date activityExchangeStartDate = new Date(this.detailDatum.getExchangeStartDate().getTimeLong());
		DateFormat activityExchangeStartDateFormat = new SimpleDateFormat(
				ShopApplication.getAppResources().getString(
						R.string.date_format_reward_point_list));
		exchangeStartText = activityExchangeStartDateFormat.format(activityExchangeStartDate);

		Date activityExchangeEndDate = new Date(this.detailDatum.getExchangeEndDate().getTimeLong());
		DateFormat activityExchangeEndDateFormat = new SimpleDateFormat(
				ShopApplication.getAppResources().getString(
						R.string.date_format_reward_point_list));
		exchangeEndText = activityExchangeEndDateFormat.format(activityExchangeEndDate);

		// Each period is start and end joined by a tilde, as in startText~endText.
		activityPeriod = startDateText + "~" + endDateText;
		exchangePeriod = exchangeStartText + "~" + exchangeEndText;

		this.buildItems();
		adapter.notifyDataSetChanged();
	}

	private void buildItems() {
		// The gift list must be non-null; an empty list yields only the header row.
		final ArrayList<RewardPointGiftList> mGiftLists = detailDatum.getRewardPointGiftLists();
		items = new ArrayList<>();
		// The header row sits at index 0 and carries the activity texts, both periods, the store
		// list and a ShowRewardActivityAction.
		items.add(0, new RewardActivityItem(
				detailDatum.getName(), detailDatum.getDescription(),
				activityPeriod, exchangePeriod, detailDatum.getNote(),
				detailDatum.getRewardPointStoreLists(),
				new ShowRewardActivityAction(this)
		));
		// gift rows follow the activity header row
		int gc = items.size();
		int offset = gc;
		// gc starts at 1 and offset is 1, so i runs from 0 to size-1; with 3 gifts, gc takes 1, 2,
		// 3 and fills item indices 1 to 3 from gifts 0 to 2.
		for (; gc <= mGiftLists.size(); gc++) {
			int i = gc - offset;
			// Exchangeable when member points are at least the cost; for example, 500 points
			// against a cost of 500 gives true, and against 501 gives false.
			items.add(gc, new RewardGiftItem(
					mGiftLists.get(i).getName(),
					mGiftLists.get(i).getImageUrl(),
					mGiftLists.get(i).getPoint(),
					memberDatum.getMemberRewardPoint() >= mGiftLists.get(i).getPoint(),
					new GiftExchangeRunnable(this, mGiftLists, i),
					mGiftLists.get(i).getBarCode(),
					mGiftLists.get(i).getBarCodeTypeDef()
			));
		}
		// The adapter's own list is cleared and refilled rather than replaced, so the adapter
		// keeps the same list object.
		adapter.items.clear();
		adapter.items.addAll(items);
		adapter.notifyDataSetChanged();
	}

}
