/*
 * Shows the member's reward point progress as a grid of numbered cells, with a header of date
 * ranges, a footer total and an exchange button. Nothing is filled until the pager fragment calls
 * onDetailLoaded. That call stores the member and detail data, formats the dates, rebuilds the
 * rows through buildItems and sets the button's state. The redeem actions, the span lookup and
 * onClick read the stored data later.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RewardPointFragment extends SwipeRefreshFragment
		implements RewardPointDetailPagerFragment.DetailLoadedListener, View.OnClickListener {
	private GridSpacingDecoration itemDecoration;
	//UI Widget
	private RecyclerView recyclerView;
	private RelativeLayout exchangeLayout;
	private TextView statusText;
	private GiftAdapter adapter = new GiftAdapter();

	//List item data
	ArrayList<ListItem2> items;
	private int maxPoint = 0;
	/**
	 * Both fields are null until the first onDetailLoaded; buildItems, onClick and the redeem
	 * actions read them directly.
	 */
	RewardPointDetailDatum rewardPointDetail;
	MemberRewardPointDatum memberDatum;

	//Item Data
	private String startDateText;
	private String endDateText;
	private String exchangeStartText;
	private String exchangeEndText;
	private String validDateText;
	private String exchangeRangeText;

	/**
	 * Set by onRefresh so that the next onDetailLoaded stops the refresh spinner and clears the
	 * flag.
	 */
	private boolean refreshPending = false;

	private int matchCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reward_point, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.gift_grid);


		// Five spans per row; GiftSpanSizeLookup gives gift cells one span and the header and
		// footer all five.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 5);
		gridLayoutManager.setSpanSizeLookup(new GiftSpanSizeLookup(this));
		itemDecoration = new GridSpacingDecoration();
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);

		// item is not ready at this point
		statusText = (TextView) view.findViewById(R.id.statusText);
		exchangeLayout = (RelativeLayout) view.findViewById(R.id.gift_exchange_layout);
		exchangeLayout.setBackgroundColor(0xFFFF2750);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		setupSwipeRefresh();


		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(getString(R.string.eevnt_reward_point_title));
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public final void onDetailLoaded(MemberRewardPointDatum memberDatum, RewardPointDetailDatum rewardPointDetail) {
		SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;

		this.rewardPointDetail = rewardPointDetail;
		this.memberDatum = memberDatum;

		// Each timestamp is taken as milliseconds since the epoch and formatted with the same
		// pattern resource, in the default locale and time zone.
		Date start = new Date(this.rewardPointDetail.getStartDate().getTimeLong());
		String fmtString = ShopApplication.getAppResources().getString(R.string.reward_point_date);
		SimpleDateFormat dateFormat = new SimpleDateFormat(fmtString);
		startDateText = dateFormat.format(start);

		Date end = new Date(this.rewardPointDetail.getEndDate().getTimeLong());
		fmtString = ShopApplication.getAppResources().getString(R.string.reward_point_date);
		dateFormat = new SimpleDateFormat(fmtString);
		endDateText = dateFormat.format(end);

		Date exchangeStart = new Date(this.rewardPointDetail.getExchangeStartDate().getTimeLong());
		fmtString = ShopApplication.getAppResources().getString(R.string.reward_point_date);
		dateFormat = new SimpleDateFormat(fmtString);
		exchangeStartText = dateFormat.format(exchangeStart);

		Date exchangeEnd = new Date(this.rewardPointDetail.getExchangeEndDate().getTimeLong());
		fmtString = ShopApplication.getAppResources().getString(R.string.reward_point_date);
		dateFormat = new SimpleDateFormat(fmtString);
		exchangeEndText = dateFormat.format(exchangeEnd);

		// Built before buildItems, which puts these two ranges into the header item.
		validDateText = startDateText + "~" + endDateText;
		exchangeRangeText = exchangeStartText + "~" + exchangeEndText;

		buildItems(memberDatum);
		// Set before the setClickable calls below, because setting a listener makes the view
		// clickable and would undo the false set when points are too few.
		exchangeLayout.setOnClickListener(this);
		// The first gift's point is treated as the lowest. Example: with 10 needed and 4 held, the
		// button is grayed out and unclickable, and the text asks for 6 more.
		int leastPoint = this.rewardPointDetail.getRewardPointGiftLists().get(0).getPoint();
		if (memberDatum.getMemberRewardPoint() >= leastPoint) {
			statusText.setText("門市兌換贈品");
			exchangeLayout.setClickable(true);
			exchangeLayout.setBackgroundColor(0xFFFF2750);
			statusText.setTextColor(Color.WHITE);
		} else {
			String exchangeRemainPointText = ShopApplication.getInstance().getString(R.string.reward_point_exchange_remain_point_need, leastPoint - memberDatum.getMemberRewardPoint());
			statusText.setText(exchangeRemainPointText);
			exchangeLayout.setBackgroundColor(0xFFE5E5E5);
			statusText.setTextColor(0xFF666666);
			exchangeLayout.setClickable(false);
		}
		if (refreshPending && swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
			refreshPending = false;
		}
	}

	/**
	 * Rebuilds the rows: a header, one GiftItem for each point value from 1 to maxPoint, and a
	 * footer with the member's total, then swaps them into the adapter. The gift list must hold at
	 * least one entry, and its last entry is treated as the highest point.
	 */
	private void buildItems(MemberRewardPointDatum memberDatum) {

		items = new ArrayList<>();
		items.add(0, new TextItem(validDateText, exchangeRangeText));
		int memberPoint = memberDatum.getMemberRewardPoint();
		ArrayList<RewardPointGiftList> giftDatumList = rewardPointDetail.getRewardPointGiftLists();
		// The grid runs to 50 when either the member or the last gift reaches 50, and otherwise to
		// the larger of the two. Example: member 12 and last gift 30 give 30 cells; member 70
		// gives 50.
		if (memberPoint >= 50 || giftDatumList.get(giftDatumList.size() - 1).getPoint() >= 50) {
			maxPoint = 50;
		} else {
			if (memberPoint >= giftDatumList.get(giftDatumList.size() - 1).getPoint()) {
				maxPoint = memberPoint;
			} else {
				maxPoint = giftDatumList.get(giftDatumList.size() - 1).getPoint();
			}
		}
		// The header already sits at index 0, so i starts at 1 and runs to maxPoint inclusive.
		for (int i = items.size(); i <= maxPoint; i++) {
			memberPoint = memberDatum.getMemberRewardPoint();
			giftDatumList = rewardPointDetail.getRewardPointGiftLists();
			matchCount = CollectionUtils.countMatching(giftDatumList, new GiftCountFilter(RewardPointFragment.this, i));

			// A point value matched by one or more gifts adds a gift cell for that value.
			if (matchCount == 0) {
				// Values that no gift costs get a cell with no action, marked achieved when the
				// member's points reach that value.
				if (i <= memberPoint) {
					items.add(new GiftItem(i, true, false, null, null));
				} else {
					items.add(new GiftItem(i, false, false, null, null));
				}
			} else {
				// Values with gifts are clickable: values the member has reached get
				// AchievedRedeemAction and higher values PendingRedeemAction. Example: member 8
				// with gifts at 5 and 10 makes cell 5 achieved and cell 10 pending.
				if (i <= memberPoint) {
					items.add(new GiftItem(i, true, true, new AchievedRedeemAction(RewardPointFragment.this, i), giftDatumList));
				} else {
					items.add(new GiftItem(i, false, true, new PendingRedeemAction(RewardPointFragment.this, i), giftDatumList));
				}
			}
		}
		items.add(items.size(), new IntegerItem(memberDatum.getMemberRewardPoint()));

		// The adapter keeps its own list, so its entries are replaced as a whole and the whole
		// grid is redrawn.
		adapter.items.clear();
		adapter.items.addAll(items);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		AnalyticsTracker.trackUserEvent(getString(R.string.kpi_category_rewardpoint),
				getString(R.string.event_reward_point_title),
				getString(R.string.kpi_action_reward_point_exchange));

		FragmentActivity activity = getActivity();

		DialogFactory.buildRewardGiftListLauncher(
				memberDatum.getMemberRewardPoint(),
				rewardPointDetail.getRewardPointGiftLists(),
				getString(R.string.reward_point_giftlist_title),
				rewardPointDetail.getId()
		).launch(activity);
	}

	@Override
	public void onRefresh() {
		// Marks a refresh as pending and, when the parent fragment implements Listener, asks it to
		// reload.
		refreshPending = true;
		Fragment parent = getParentFragment();
		if (parent instanceof Listener) {
			((Listener) parent).onEvent();
		}
	}
}
