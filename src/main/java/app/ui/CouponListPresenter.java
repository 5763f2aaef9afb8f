package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * One tab of the in-store coupon list (CouponTabFragment): all coupons of the shop, or, for the
 * "my coupons" tab, only those the member has used. A tap opens the coupon's detail page.
 */
public class CouponListPresenter extends RxBaseFragment {

    /** Argument naming the list: "com.torlanix.coupon.allList" or "com.torlanix.coupon.myList". */
    public static final String KEY_COUPON_LIST_TYPE = "com.torlanix.coupon.listType";
    /**
     * Only this exact value selects the member's list; any other type, or none, gives the
     * shop-wide list.
     */
    static final String LIST_TYPE_MINE = "com.torlanix.coupon.myList";

    private RecyclerView recyclerView;
    private TextView emptyView;
    private CouponAdapter adapter;
    private boolean myList;
    /**
     * Kept when the fragment has no arguments; onCreate falls back to the same value when the shop
     * id argument is missing.
     */
    private int shopId = 630;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Called on the constant, so a missing type string leaves myList false rather than
            // throwing.
            this.myList = LIST_TYPE_MINE.equals(args.getString(KEY_COUPON_LIST_TYPE));
            this.shopId = args.getInt("com.torlanix.coupon.shopid", 630);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        this.recyclerView = new RecyclerView(inflater.getContext());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Mode 0 for the member's list, 1 for the shop list; only mode 1 marks coupons whose count
        // limit is reached.
        this.adapter = new CouponAdapter(new CouponClickCallback(this), this.myList ? 0 : 1);
        this.recyclerView.setAdapter(this.adapter);
        root.addView(this.recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until a load finishes; handleCouponList shows it when the list to display is
        // empty.
        this.emptyView = new TextView(inflater.getContext());
        this.emptyView.setText(R.string.empty_view_ecoupon_title);
        this.emptyView.setVisibility(View.GONE);
        root.addView(this.emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are dropped in onStop, so the list is loaded again on each start.
        addSubscription(TorlaNixApiClient.fetchCouponList(this.shopId).subscribe(new CouponListSubscriber2(this)));
    }

    /**
     * Shows a loaded list; the "my coupons" tab keeps only the coupons the member has used.
     */
    static void handleCouponList(CouponListPresenter fragment, PhpCouponList list) {
        // A new list each time, so filtering never changes list.feed; a null reply or feed gives
        // an empty list.
        ArrayList<PhpCouponItem> items = new ArrayList<>();
        if (list != null && list.feed != null) {
            items.addAll(list.feed);
        }
        if (fragment.myList) {
            // Filters the copy in place, keeping only coupons the member has used.
            CollectionUtils.removeUnmatched(items, new UsageStatusPredicate(fragment));
        }
        // A reply that arrives before onCreateView has built the adapter is dropped.
        if (fragment.adapter == null) {
            return;
        }
        // The whole list is swapped, so a full notifyDataSetChanged is the matching refresh.
        fragment.adapter.items = items;
        fragment.adapter.notifyDataSetChanged();
        // emptyView is built together with the adapter, so it is non-null once the adapter is.
        fragment.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the detail page of a tapped coupon. */
    final void openCoupon(PhpCouponItem coupon) {
        // A tap can still arrive after the fragment is detached; then nothing opens.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("com.torlanix.coupon.couponId", coupon.id);
        // Coupons of the shop list can still be taken; those of the member's own list are shown only.
        args.putBoolean("com.torlanix.coupon.shopTaking", !this.myList);
        TargetActivityNavigator navigator = TargetActivityNavigator.create(CouponDetailFragment.class);
        navigator.extras = args;
        navigator.launch(activity);
    }

    /** Receives taps on coupon rows. */
    public interface CouponCallback {
        void onCouponClick(PhpCouponItem coupon);
    }

    /**
     * Lets the adapter reach openCoupon through the CouponCallback interface alone.
     */
    static final class CouponClickCallback implements CouponCallback {
        private CouponListPresenter fragment;

        CouponClickCallback(CouponListPresenter fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onCouponClick(PhpCouponItem coupon) {
            this.fragment.openCoupon(coupon);
        }
    }

    /** Rows of the coupon list; mode 1 also marks coupons whose count limit is reached. */
    static final class CouponAdapter extends RecyclerView.Adapter<CouponItemViewHolder> {
        /**
         * Package-visible so handleCouponList can swap in a new list.
         */
        ArrayList<PhpCouponItem> items = new ArrayList<>();
        private CouponCallback callback;
        private int mode;

        CouponAdapter(CouponCallback callback, int mode) {
            this.callback = callback;
            this.mode = mode;
        }

        @Override
        public final CouponItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_item, parent, false);
            // Every row gets the same callback and mode.
            return new CouponItemViewHolder.CouponViewHolder(view, this.callback, this.mode);
        }

        @Override
        public final void onBindViewHolder(CouponItemViewHolder holder, int position) {
            holder.bind(this.items.get(position), ImageLoader2.getInstance(holder.itemView.getContext()));
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }
}
