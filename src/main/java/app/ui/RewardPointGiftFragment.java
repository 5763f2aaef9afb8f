/*
 * Shows the reward gifts for one reward activity, built from arguments passed in a Bundle, and
 * opens a barcode redemption screen when an affordable gift is tapped. onActivityCreated creates
 * the adapter with the point balance from the arguments. Each onResume fetches the current balance
 * from the API, and MemberPointsSubscriber pushes it into the adapter. Screen views and gift
 * clicks are reported to AnalyticsTracker, and the title decides which screen name or event label
 * is used.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class RewardPointGiftFragment extends RxBaseFragment implements RewardGiftListAdapter.OnGiftClickListener {

  private String title;
  private ArrayList<RewardPointGiftList> giftList;
  private int myPoint;
  private int activityId;
  private RecyclerView recyclerView;
  /**
   * Package-visible so that MemberPointsSubscriber can update its balance; it stays null until
   * onActivityCreated runs.
   */
  RewardGiftListAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_reward_point_gift, container, false);
    // Kept in a field because onActivityCreated attaches the adapter to it, which depends on
    // onCreateView having run first.
    recyclerView = (RecyclerView) view.findViewById(R.id.fragment_reward_point_gift_recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Arguments must be present and must contain the gift list, because the adapter reads the
    // list's size.
    Bundle args = getArguments();
    title = args.getString("reward.point.gift.list.title");
    giftList = args.getParcelableArrayList("reward.point.gift.list.data");
    myPoint = args.getInt("reward.point.gift.list.mypoint");
    activityId = args.getInt("reward.point.activity.id");
    // The title is applied only while the fragment is attached, and the cast requires the host to
    // be an AppCompatActivity.
    if (isAdded()) {
      ActionBarHelper.setCustomTitle(title, (AppCompatActivity) getActivity());
    }
    adapter = new RewardGiftListAdapter(giftList, myPoint, this);
    recyclerView.setAdapter(adapter);
  }

  @Override public void onStart() {
    super.onStart();
    // The screen name depends on whether the title equals the click-gift string resource; any
    // other title, including null, reports the select-gift screen.
    if (this.getString(R.string.click_gift).equals(title)) {
      AnalyticsTracker.setScreenName2(this.getString(R.string.reward_point_screen_click_gift));
      AnalyticsTracker.sendScreenView();
    } else {
      AnalyticsTracker.setScreenName2(this.getString(R.string.reward_point_screen_select_gift));
      AnalyticsTracker.sendScreenView();
    }
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    menuModel.onUpdate(false, false);
  }

  @Override public void onGiftClick(RewardPointGiftList gift) {
    ShopApplication.getAppResources();
    // The title must be non-null here. A title equal to this literal records the select-gift
    // label, and any other title records the use-gift label.
    if (title.equals("\u9078\u64c7\u8d08\u54c1")) {
      AnalyticsTracker.trackUserEvent(this.getString(R.string.reward_point_gtm_click_category), this.getString(R.string.reward_point_gtm_click_click), this
          .getString(R.string.reward_point_gtm_click_click_select_gift));
    } else {
      AnalyticsTracker.trackUserEvent(this.getString(R.string.reward_point_gtm_click_category), this.getString(R.string.reward_point_gtm_click_click), this
          .getString(R.string.reward_point_gtm_click_click_use_gift));
    }
    // to barcode page
    FragmentActivity activity = getActivity();
    // activityId comes from the fragment arguments, so every gift in this list opens under the
    // same activity.
    DialogFactory.buildRewardLocationLauncher(gift.getName(), gift.getImageUrl(), gift.getBarCode(), gift.getBarCodeTypeDef(),
        activityId).launch(activity);
  }

  @Override public void onResume() {
    super.onResume();
    // Refetching on each resume refreshes the balance whenever the fragment comes back to the
    // foreground, replacing the balance taken from the arguments.
    addSubscription(
        TorlaNixApiClient.fetchMemberRewardPoint(activityId)
            .subscribe(new MemberPointsSubscriber(this)));
  }
}
