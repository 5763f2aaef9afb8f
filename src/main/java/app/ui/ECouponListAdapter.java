/*
 * Adapter for the e-coupons inside the first ECouponCouponInfo of an ECouponMemberList.
 * onCreateViewHolder hands each ECouponViewHolder2 the whole list, the shared SelectionState, the
 * preselected id and the click listener. onBindViewHolder then reads the row's coupon back through
 * the holder. Binding colors the card by coupon type and shows the discount and an availability
 * line. It also strokes the row whose Id equals the holder's expireTime and records that row in
 * the shared selection state.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponInfo;
import com.torlanix.data.model.ecoupon.ECouponMemberList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ECouponListAdapter
        extends RecyclerView.Adapter
{
    /**
     * A raw list of ECouponCouponInfo of which only element 0 is read, so an empty list makes
     * getItemCount throw IndexOutOfBoundsException.
     */
    private ArrayList coupons;
    private LayoutInflater inflater;
    private ECouponViewHolder2.ECouponItemListener clickListener;
    /**
     * Shared with every holder and read by ECouponDetailClickListener, which uses selectedView to
     * clear the last highlighted row.
     */
    ECouponListFragment2.SelectionState selection;
    private long selectedId;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int pos)
    {
        ECouponViewHolder2 viewHolder = (ECouponViewHolder2)vh;
        // Type "code" in any case and the promo keywords share one background and text color.
        // "firstdownload" gets another background with text color -1, opaque white. Other types
        // leave the background and colors unchanged.
        if (viewHolder.couponInfo.ECouponList.get(pos).ECouponTypeDef.toLowerCase().equals("code")
                || PromoKeywords.isPromoKeyword(viewHolder.couponInfo.ECouponList.get(pos).ECouponTypeDef))
        {
            viewHolder.container.setBackgroundResource(2130837609);
            ShopApplication.getAppResources();
            viewHolder.titleText.setTextColor(-55472);
            ShopApplication.getAppResources();
            viewHolder.subtitleText.setTextColor(-55472);
        }
        else if (viewHolder.couponInfo.ECouponList.get(pos).ECouponTypeDef.toLowerCase().equals("firstdownload"))
        {
            viewHolder.container.setBackgroundResource(2130837610);
            viewHolder.itemView.getContext();
            viewHolder.titleText.setTextColor(-1);
            viewHolder.itemView.getContext();
            viewHolder.subtitleText.setTextColor(-1);
        }

        viewHolder.itemView.getContext();
        viewHolder.titleText.setText("\u6298 \u50f9 \u5238");
        String title = ( viewHolder.itemView.getContext()).getString(R.string.coupon_discount_price,viewHolder.couponInfo.ECouponList.get(pos).DiscountPrice);
        viewHolder.itemView.getContext();
        // Builds "$" followed by the discount text, which is wrapped in SizedText with 30.
        viewHolder.subtitleText.setText(new PrependText("$",new SizedText(new PlainText(title), 30)).getText());

        Long start = viewHolder.couponInfo.ECouponList.get(pos).UsingStartDateTime.getTimeLong();
        // Decided on the start time. When isExpired(start) holds, the coupon's
        // UseEndTimeWarningText is shown. Otherwise the start date, formatted with the
        // coupon_default_date_format pattern, is followed by a second line of fixed text.
        if(ECouponViewHolder2.isExpired(start))
        {
            viewHolder.priceText.setText(viewHolder.couponInfo.ECouponList.get(pos).UseEndTimeWarningText);
        }
        else
        {
            TextView view1 = viewHolder.priceText;
            viewHolder.itemView.getContext();
            Object argArray[] = new Object[1];
            Date dateStr = new Date(start);
            argArray[0] = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.coupon_default_date_format)).format(dateStr);
            view1.setText(String.format("%1$s\n\u53ef\u958b\u59cb\u4f7f\u7528", argArray));
        }


        // The row's coupon is stored as the tag so a click handler can read it back from the view.
        viewHolder.countText.setTag(viewHolder.couponInfo.ECouponList.get(pos));
        viewHolder.countText.setOnClickListener(new ItemClickListener4(viewHolder));
        viewHolder.root = viewHolder.itemView.findViewById(R.id.ecoupon_root);

        // expireTime is compared with the coupon Id. On a match the row gets the same stroke as a
        // tapped row and becomes selectedView. Otherwise the background is cleared, so a recycled
        // row loses any old stroke.
        if (viewHolder.expireTime == viewHolder.couponInfo.ECouponList.get(pos).Id)
        {
            ShopApplication.getAppResources();
            TintHelper.setStrokeBackground(viewHolder.root, -1487478, 6);
            viewHolder.selectionState.selectedView = viewHolder.root;
        }
        else
        {
            viewHolder.root.setBackgroundResource(0);
        }
        // A new listener is made on each bind, so it carries the current position.
        viewHolder.itemView.setOnClickListener(new ECouponItemClickListener(viewHolder, pos));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int theme)
    {
        View v = inflater.inflate(2130968689, viewgroup, false);
        // Each holder gets the full list and the shared state rather than one coupon, and it
        // resolves its row during onBindViewHolder.
        return new ECouponViewHolder2(v, coupons, selection, selectedId, clickListener);
    }

    @Override
    public final int getItemCount()
    {
        // The row count is the size of the inner ECouponList of the first info entry.
        return ((ECouponCouponInfo) coupons.get(0)).ECouponList.size();
    }

    public ECouponListAdapter(ECouponListFragment2 context, ECouponMemberList eCouponMemberList, long ecouponId, ECouponDetailClickListener eCouponDetailClickListener)
    {
        selectedId = ecouponId;
        inflater = LayoutInflater.from(context.getActivity());
        coupons = eCouponMemberList.ECouponList;
        selection = new ECouponListFragment2.SelectionState();
        clickListener = eCouponDetailClickListener;
    }
}
