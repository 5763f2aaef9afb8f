/*
 * Loads the member's e-coupons each time the fragment resumes and switches between three views:
 * progress bar, list and empty view. The request is made through
 * fetchMemberECouponListByUsingDateTime(630), and its result goes to an
 * ECouponMemberListSubscriber that is handed this fragment. showMemberList and showEmpty set the
 * shared memberList field, and onItemClick reads it to find the tapped coupon and open its detail
 * screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * "My e-coupons" tab: the member's coupons ordered by usage date. A tap opens the coupon's detail.
 */
public class ECouponMemberListView extends RxBaseFragment implements AdapterView.OnItemClickListener {
    private View emptyView;
    private ListView listView;
    private ProgressBar progressBar;
    /**
     * Holds the list the adapter was built from, or null while none is shown; onItemClick indexes
     * into it by row position.
     */
    private ECouponMemberList memberList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecoupon_member_list, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.fragment_generic_recyclerview_progressbar);
        emptyView = view.findViewById(R.id.fragment_data_error);
        listView = (ListView) view.findViewById(R.id.fragment_generic_listview);
        // The fragment itself handles row taps, through onItemClick.
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each visit, so a coupon taken elsewhere shows up here.
        progressBar.setVisibility(View.VISIBLE);
        addSubscription(TorlaNixApiClient.fetchMemberECouponListByUsingDateTime(630)
                .subscribe(new ECouponMemberListSubscriber(this)));
    }

    /** Shows the member's coupons; the raw reply is not needed here. */
    void showMemberList(String response, ECouponMemberList list) {
        // Stored before the adapter is set, so a tap on any new row reads the same list that built
        // it.
        memberList = list;
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(new ECouponAdapter2(this, list));
    }

    void showEmpty() {
        // Cleared so that taps arriving while the empty view shows are ignored by onItemClick.
        memberList = null;
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (memberList == null) {
            return;
        }
        // The list shows the coupons of the first member entry.
        Bundle extras = ECouponDetailFragment.createArguments(
                memberList.ECouponList.get(0).ECouponList.get(position).ECouponId,
                FragmentSource.FROM_ECOUPON);
        // Opens ECouponDetailFragment through the content redirect action, with the coupon id and
        // FROM_ECOUPON as extras; for example, a tap on position 2 opens the third coupon of the
        // first entry.
        TargetActivityNavigator navigator = new TargetActivityNavigator();
        navigator.targetClass = ECouponDetailFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_right_in;
        navigator.exitAnim = R.anim.slide_right_out;
        navigator.extras = extras;
        navigator.launch(getActivity());
    }
}
