/*
 * Lists e-coupons in a RecyclerView wrapped in a pull-to-refresh layout and lets a logged-in
 * member collect one. Loading runs on every resume and on every pull, both through loadECoupons,
 * which pipes the coupon list request through ECouponListMapper and ECouponSubscriber and passes
 * each the same refresh flag. The adapter calls back into onDetailLoaded, which picks a collect
 * request by coupon type or opens a login launcher. toStatusMap and buildECouponIdList are helpers
 * that turn a status list into a lookup map and the stored coupon list into a comma-joined id
 * string.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class ECouponListFragment extends SwipeRefreshFragment implements ECouponDetailCallback
{
    RecyclerView recyclerView;

    PromoKeywords couponTypeHelper;
    ECouponAdapter eCouponAdapter;
    ProgressBar loadingBar;
    /**
     * Read by buildECouponIdList, so it must be assigned before that call or the loop fails on
     * null.
     */
    ECouponShopECouponList shopECouponList;
    /**
     * Created in onCreate and checked in onDetailLoaded to decide between collecting a coupon and
     * asking for a login.
     */
    private LoginSessionManager sessionHelper;
    protected FacebookManager statusFilter;
    EmptyStateView emptyView;
    ECouponDetailListener detailListener = new ECouponDetailListener(this);

    void stopRefreshing()
    {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Swaps the default empty state set in onCreateView for a second image, title and subtitle.
     */
    void applySecondaryEmptyState()
    {
        emptyView.setEmptyImage(R.drawable.ecoupon_empty_icon);
        emptyView.setTitle(R.string.empty_view_ecoupon_secondary_title);
        emptyView.setSubTitle(R.string.empty_view_ecoupon_secondary_subtitle);
    }

    void finishRefreshing()
    {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.couponTypeHelper = new PromoKeywords();
        this.statusFilter = new FacebookManager();
        // onCreate runs before onCreateView and onResume, so these helpers exist before any load
        // or click can use them.
        this.sessionHelper = LoginSessionManager.getInstance(getActivity());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The swipe layout is inflated without attaching it, and the list layout is then inflated
        // into it with attach set to true. That call returns the root, so view is the swipe layout
        // itself and the findViewById calls below search its children.
        swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_swipe_refresh, container,
                false);
        View view = inflater.inflate(R.layout.fragment_ecoupon_list, swipeRefreshLayout, true);
        // Called only after swipeRefreshLayout holds the freshly inflated layout.
        setupSwipeRefresh();

        loadingBar = (ProgressBar) view.findViewById(R.id.progressbar);
        emptyView = (EmptyStateView) view.findViewById(R.id.empty_view);
        // Default empty state; applySecondaryEmptyState replaces these three values.
        emptyView.setEmptyImage(R.drawable.no_collection_icon);
        emptyView.setTitle(R.string.empty_view_ecoupon_title);
        emptyView.setSubTitle(R.string.empty_view_ecoupon_subtitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        this.eCouponAdapter = new ECouponAdapter();
        // Routes the adapter's detail callback to onDetailLoaded on this fragment.
        this.eCouponAdapter.listener = this;
        recyclerView.setAdapter(eCouponAdapter);

        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes to the front, with refresh false; a pull gesture
        // goes through onRefresh with true instead.
        loadECoupons(false);
    }

    /**
     * Loads all e-coupons and shows them on this fragment.
     */
    private void loadECoupons(boolean refresh) {
        // addSubscription registers the chain with the base fragment. The refresh flag reaches
        // both the mapper and the subscriber, so they can tell a pull apart from a normal load.
        addSubscription(TorlaNixApiClient.fetchECouponListWithoutCode(630)
                .flatMap(new ECouponListMapper(this, refresh))
                .subscribe(new ECouponSubscriber(this, refresh)));
    }

    /**
     * Keys each status by its coupon id as a string, so id 42 is stored under "42". If two entries
     * share an id, the later one replaces the earlier. Both statusList and its
     * MemberECouponStatusList must be non-null.
     */
    protected static HashMap<String, ECouponMemberECouponStatusList> toStatusMap(ECouponStatusList statusList)
    {
        HashMap<String, ECouponMemberECouponStatusList> statusMap = new HashMap<>();
        for (ECouponMemberECouponStatusList item : statusList.MemberECouponStatusList) {
            statusMap.put(String.valueOf(item.ECouponId), item);
        }
        return statusMap;
    }

    /**
     * Walks every shop's coupon list and keeps only the ids whose TypeDef passes
     * isExtendedPromoKeyword.
     */
    protected final String buildECouponIdList() {
        ArrayList<Integer> typeList = new ArrayList<>();
        for (ECouponShopECoupon coupons : shopECouponList.ShopECouponList) {
            for (ECouponDetail detail : coupons.ECouponList) {
                if (PromoKeywords.isExtendedPromoKeyword(detail.TypeDef)) {
                    typeList.add(detail.Id);
                }
            }
        }
        // ArrayList.toString gives "[12, 34]", and the three replacements turn that into "12,34".
        // An empty list gives "".
        return typeList.toString().replace("[", "").replace("]", "").replace(", ", ",");
    }

    @Override public void onRefresh()
    {
        loadECoupons(true);
    }

    /**
     * Collects the coupon in the way its type requires, or asks for a login first.
     *
     * @param detail The coupon detail.
     */
    @Override public final void onDetailLoaded(final ECouponDetail detail)
    {
        // For a logged-in member, promo keyword types are checked first, so a type matching both
        // tests takes the promo path. A TypeDef equal to "firstdownload" in any letter case uses
        // the first-download request. Any other type does nothing. A guest gets the launcher
        // instead.
        boolean isMemberLogin = sessionHelper.isLogin();
        if (isMemberLogin) {
            if (PromoKeywords.isPromoKeyword(detail.TypeDef)) {

                // The loading bar is shown before the request is sent; this method never hides it.
                loadingBar.setVisibility(View.VISIBLE);
                AnalyticsTracker.trackUserEvent(getString(R.string.ga_ecoupon_list),
                        getString(R.string.ga_ecoupon_list_action),
                        getString(R.string.ga_ecoupon_list_label));

                int eCouponId = detail.Id;
                getActivity();
                addSubscription(
                        TorlaNixApiClient.setMemberECouponByECouponId(eCouponId, CouponUtils.getUserToken())
                                .subscribe(new ReturnCodeSubscriber5(this)));

            } else if (detail.TypeDef.toLowerCase().equals("firstdownload")) {
                loadingBar.setVisibility(View.VISIBLE);
                AnalyticsTracker.trackUserEvent(getString(R.string.ga_ecoupon_list),
                        getString(R.string.ga_ecoupon_list_action),
                        getString(R.string.ga_ecoupon_list_label));

                getActivity();
                String token = CouponUtils.getUserToken();

                addSubscription(
                        TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(detail.Id, token)
                                .subscribe(new FirstDownloadSubscriber(this)));
            }
        } else {
            // Builds the launcher with a null class, an empty Bundle and false, then starts it
            // from the hosting activity.
            DialogFactory
                    .buildClassLauncher(null, new Bundle(), false)
                    .launch(getActivity());
        }
    }
}
