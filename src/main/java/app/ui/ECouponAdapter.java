/*
 * Binds a list of coupon details into a RecyclerView. It picks each row's layout from the coupon's
 * TypeDef string. When the status map has an entry for the coupon's Id, that status is passed into
 * the holder's setup. The three package-visible fields are filled from outside, and a null coupons
 * list shows as an empty list.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.util.ArrayList;
import java.util.HashMap;

public final class ECouponAdapter extends RecyclerView.Adapter {
    ArrayList<ECouponDetail> coupons;
    ECouponDetailCallback listener;
    HashMap<String, ECouponMemberECouponStatusList> statusMap;
    private PromoKeywords typeDefHelper = new PromoKeywords();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ECouponViewHolder couponHolder = (ECouponViewHolder) holder;
        ECouponDetail detail = this.coupons.get(position);
        // The status map is keyed by the Id as a string, so the numeric Id is converted before
        // lookup.
        String id = String.valueOf(detail.Id);
        // A null map or a missing key falls back to the setup that takes only the detail; both
        // paths attach the pick listener.
        if (this.statusMap != null && this.statusMap.containsKey(id)) {
            couponHolder.setup(detail, this.statusMap.get(id));
            couponHolder.setPickClickListener(this.listener);
            return;
        }
        couponHolder.setup(detail);
        couponHolder.setPickClickListener(this.listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the first-download view; types 0, 1, 3 and any other value get the list
        // view.
        if (viewType == 0) {
            return new ECouponViewHolder.ECouponListHolder(new ECouponView(parent.getContext()));
        }
        if (viewType == 2) {
            return new ECouponViewHolder.ECouponItemHolder(new ECouponFirstDownloadView(parent.getContext()));
        }
        return new ECouponViewHolder.ECouponListHolder(new ECouponView(parent.getContext()));
    }

    @Override
    public final int getItemViewType(int position) {
        PromoKeywords typeDefHelper = this.typeDefHelper;
        String str = this.coupons.get(position).TypeDef;
        // Checks run in order: a promo keyword gives 0, then code gives 1 and firstdownload gives
        // 2, both compared without case, so FirstDownload also gives 2. Null or any other value
        // gives 3.
        if (str != null) {
            if (PromoKeywords.isPromoKeyword(str)) {
                return 0;
            }
            if (str.toLowerCase().equals("code")) {
                return 1;
            }
            if (str.toLowerCase().equals("firstdownload")) {
                return 2;
            }
        }
        return 3;
    }

    @Override
    public final int getItemCount() {
        ArrayList<ECouponDetail> arrayList = this.coupons;
        return arrayList != null ? arrayList.size() : 0;
    }
}
