/*
 * onCreateView builds the layout in code: a RecyclerView fed by GiftAdapter, with a centred text
 * view on top that starts hidden. It then requests the member's e-coupon list. GiftSubscriber
 * hands the response to showGifts, which flattens the nested coupon lists into the adapter and
 * shows the empty text only when nothing remains. Each row's click listener calls openGift, which
 * launches the coupon detail if the fragment still has an activity.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponCouponInfo;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's gifts in the member zone: the e-coupons the member holds, each with its discount
 * and validity note; a tap opens the coupon.
 */
public class MemberZoneGiftFragment extends RxBaseFragment {

    /**
     * Created with the fragment, so the same adapter and its last gift list carry over when the
     * view is rebuilt.
     */
    private final GiftAdapter adapter = new GiftAdapter(this);
    /**
     * Null until onCreateView runs; showGifts checks for this because a response can arrive when
     * no view exists.
     */
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.emptyView = new TextView(context);
        this.emptyView.setText("\u76ee\u524d\u6c92\u6709\u79ae\u7269");
        this.emptyView.setGravity(Gravity.CENTER);
        this.emptyView.setVisibility(View.GONE);
        root.addView(this.emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts a fresh fetch each time the view is created. It is registered through
        // addSubscription, so the request is tied to the fragment rather than left running
        // unattached.
        addSubscription(TorlaNixApiClient.fetchMemberECouponList(630).subscribe(new GiftSubscriber(this)));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the action bar title only while the fragment is attached.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle("\u6211\u7684\u79ae\u7269", activity);
        }
    }

    /**
     * Collects every coupon from every group into one list. For example, two groups holding 2
     * coupons and 1 coupon give 3 rows. A null response, a null group or a null inner list adds
     * nothing, and an empty result makes the empty text visible.
     */
    final void showGifts(ECouponMemberList list) {
        List<ECouponCouponDetail> gifts = new ArrayList<>();
        if (list != null && list.ECouponList != null) {
            for (ECouponCouponInfo info : list.ECouponList) {
                if (info != null && info.ECouponList != null) {
                    gifts.addAll(info.ECouponList);
                }
            }
        }
        // Replaces the adapter's list instead of adding to it, so each response fully sets what is
        // shown.
        this.adapter.gifts = gifts;
        this.adapter.notifyDataSetChanged();
        if (this.emptyView != null) {
            this.emptyView.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    final void openGift(ECouponCouponDetail gift) {
        // getActivity is null once the fragment is detached; in that case the tap does nothing.
        if (getActivity() != null) {
            DialogFactory.buildDetailLauncher(gift.ECouponId, FragmentSource.FROM_MEMBER_ZONE).launch(getActivity());
        }
    }

    private static final class GiftSubscriber extends BaseSubscriber<ECouponMemberList> {
        private final MemberZoneGiftFragment fragment;

        GiftSubscriber(MemberZoneGiftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(ECouponMemberList list) {
            this.fragment.showGifts(list);
        }
    }

    /**
     * Each row is a single padded white TextView; there is one view type and no separate holder
     * class.
     */
    private static final class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final MemberZoneGiftFragment fragment;
        List<ECouponCouponDetail> gifts = new ArrayList<>();

        GiftAdapter(MemberZoneGiftFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return this.gifts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Converts 16dp to pixels for the current screen. At density 2.0 this gives 32px,
            // rounded to the nearest whole pixel.
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    parent.getResources().getDisplayMetrics()));
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the row
            // view.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ECouponCouponDetail gift = this.gifts.get(position);
            // Formats the discount with grouping separators and no decimals, rounding half up in
            // the default locale. For example, 1234.5 becomes 1,235.
            String text = String.format("\u6298\u50f9 $%,.0f", gift.DiscountPrice);
            // Adds the validity warning as a second line only when it is not blank.
            if (!StringHelper.isBlank(gift.UseEndTimeWarningText)) {
                text = text + "\n" + gift.UseEndTimeWarningText;
            }
            ((TextView) holder.itemView).setText(text);
            // Sets a new listener on every bind because rows are reused. The listener captures
            // this position's gift, so a recycled row never opens a coupon it showed earlier.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.openGift(gift);
                }
            });
        }
    }
}
