/*
 * Binds one sale page header item into a reused row. The row holds an image pager with a fading
 * page counter, title, tags, prices, an opening time for pages not yet on sale, badges, sold
 * count, shipping text and a coupon link. bind records pageUrl and promoText, and the click
 * listeners set up in the constructor read them back from the holder. A single shared
 * ObjectAnimator drives the counter fade, and the context menu is handed on to
 * contextMenuListener. Each optional view is hidden or shown on every bind, so a recycled holder
 * never keeps an earlier item's state.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SalePageInfoViewHolder extends BaseViewHolder2<SalePageItem5> implements View.OnCreateContextMenuListener
{
    /**
     * Video url chosen in bind, read by SalePageClickListener5 and used to show or hide the detail
     * button.
     */
    @Nullable String pageUrl;
    /**
     * Taken from buyerListUrl; a non-empty value shows the coupon link text.
     */
    @Nullable String promoText;
    public SalePageCallback callback;
    private TextView titleText;
    private IconTextView detailButton;
    private TextView startTimeText;
    private View startTimeContainer;
    private LinearLayout tagContainer;
    private CheckableGroup checkedGroup;
    private PriceView priceView;
    private TextView limitedBadge;
    private TextView soldCountText;
    TextView pageCountText;
    public WrapContentViewPager viewPager;
    private TextView shippingText;
    private TextView couponLinkText;
    /**
     * Created on the first bind and reused afterwards.
     */
    public LargePictureAdapter pageAdapter;
    /**
     * Passed to the adapter constructor, so it has to be set before the first bind for the adapter
     * to receive it.
     */
    public LargePictureAdapter.OnPictureClickListener pageAdapterListener;

    public LargePictureAdapter.OnPageSelectedListener pageListener;
    /**
     * The only running fade; startFade and stopFade both cancel it before doing anything else.
     */
    ObjectAnimator       fadeAnimator;
    public CheckableGroup.CheckedChangeListener externalClickListener;

    /* Stops a running fade and shows the view fully again */
    void stopFade(TextView target)
    {
        // Cancelling leaves the alpha where the animation stopped, so it is reset to fully opaque
        // below.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (target != null) {
            target.setAlpha(1.0f);
        }
    }

    /**
     * Binds one item. Views that are only made visible for some items (start time, limited badge,
     * shipping text) are hidden again for items that do not need them.
     */
    @Override public final void bind(final SalePageItem5 item, final int index)
    {
        promoText = item.buyerListUrl;
        // Prefers videoUrl, then mainVideoUrl, otherwise null.
        pageUrl = item.videoUrl != null
                ? item.videoUrl
                : item.mainVideoUrl != null
                  ? item.mainVideoUrl
                  : null;
        // A null image list counts as zero images.
        final int count = (item.imageList == null ? new ArrayList<SalePageImage>() : item.imageList).size();
        int itemIndex = viewPager.getCurrentItem();
        // Clamps the pager's current position to the last image; with 3 images and current item 4,
        // itemIndex becomes 2. With no images and current item 0, it becomes -1, and the counter
        // below reads "0/0".
        if (itemIndex >= count) {
            itemIndex = count - 1;
        }

        /* The pager adapter is created on the first bind */
        if (pageAdapter == null) {
            pageAdapter = new LargePictureAdapter(pageAdapterListener);
            pageAdapter.imageUrls = item.imageList == null ? new ArrayList<SalePageImage>() : item.imageList;
            viewPager.setAdapter(pageAdapter);
            viewPager.addOnPageChangeListener(new NotifyPageChangeListener(this));
        } else {
            pageAdapter.imageUrls = item.imageList == null ? new ArrayList<SalePageImage>() : item.imageList;
            pageAdapter.notifyDataSetChanged();
        }

        // The denominator comes from the adapter's count, not from the local count.
        pageCountText.setText(itemIndex + 1 + "/" + viewPager.getAdapter().getCount());
        // Each bind shows the counter again and starts a new fade.
        startFade(pageCountText);
        detailButton.setVisibility(TextUtils.isEmpty(pageUrl) ? View.GONE : View.VISIBLE);

        titleText.setText(StringHelper.emptyIfBlank(item.title));
        // Old tag views are removed first because the holder is reused. Each label then gets its
        // own inflated view, added by hand since inflation does not attach it.
        tagContainer.removeAllViews();
        if (item.labels != null) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (String tag : item.labels) {
                TextView tagView = (TextView)inflater.inflate(R.layout.view_text_sale_page_tag, tagContainer, false);
                tagView.setText(tag);
                tagContainer.addView(tagView);
            }
        }
        priceView.setSuggestPrice(item.suggestPrice);
        priceView.setPrice(item.price);

        // Both start-time views are hidden first. They become visible only for a NoStart item
        // whose start time is set.
        startTimeContainer.setVisibility(View.GONE);
        startTimeText.setVisibility(View.GONE);
        if (SalePageStatus.NoStart.name().equals(item.statusDef)) {
            ShopApplication.getAppResources();
            // Year/month/day with 24-hour hour and minute, formatted in the device's default
            // locale and time zone.
            DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            if (item.sellingStartDateTime.getTime() != null) {
                long unixTime = item.sellingStartDateTime.getTimeLong();
                String timeText = df.format(new Date(unixTime));
                startTimeText.setText(itemView.getContext().getString(R.string.sale_page_opening_start_time_text_hint, timeText));
                startTimeContainer.setVisibility(View.VISIBLE);
                startTimeText.setVisibility(View.VISIBLE);
            }
        }

        checkedGroup.setMode(0);
        checkedGroup.setCheckedWithId(item.position, true);
        checkedGroup.setExternalOnClickListener(externalClickListener);

        if (item.displayExcludeECouponDiscount) {
            limitedBadge.setVisibility(View.VISIBLE);
        } else {
            limitedBadge.setVisibility(View.GONE);
        }
        // Visibility is set in both branches, so a recycled holder does not keep an earlier count.
        if (item.showSoldQty) {
            itemView.getContext();
            // The sold count is shown only when the page shows its sold quantity, and is otherwise hidden.
            soldCountText.setText(String.format("\u5df2\u8ce3\u51fa:%1$s\u4ef6", item.soldQty));
            soldCountText.setVisibility(View.VISIBLE);
        } else {
            soldCountText.setVisibility(View.GONE);
        }
        ArrayList<SalePageMajor> salePageMajorList = item.majorList;
        // Hidden by default. Only the first major entry is read: type 1 and any type without a
        // case stay hidden, type 2 needs a ShippingDate, type 3 shows the waiting days and type 4
        // shows fixed text.
        shippingText.setVisibility(View.GONE);
        if (salePageMajorList != null && salePageMajorList.size() > 0) {
            if (salePageMajorList.get(0).ShippingTypeDef != 1) {
                switch (salePageMajorList.get(0).ShippingTypeDef) {
                    case 2:
                        if (salePageMajorList.get(0).ShippingDate != null) {
                            shippingText.setVisibility(View.VISIBLE);
                            shippingText.setText(itemView.getContext().getString(R.string.sale_page_arrive_after,
                                    AppUtil.formatDateTime(salePageMajorList.get(0).ShippingDate.getTime(), salePageMajorList.get(0).ShippingDate.getTimezone())));
                        }
                        break;
                    case 3:
                        shippingText.setVisibility(View.VISIBLE);
                        shippingText.setText(itemView.getContext().getString(R.string.sale_page_shipping_in_days, salePageMajorList.get(0).ShippingWaitingDays));
                        break;
                    case 4:
                        shippingText.setVisibility(View.VISIBLE);
                        shippingText.setText("\u672c\u5546\u54c1\u70ba\u7279\u6b8a\u5546\u54c1\uff0c\u4ed8\u6b3e\u5f8c\u5e97\u5bb6\u6703\u8207\u60a8\u7d04\u5b9a\u9001\u8ca8\u6642\u9593");
                        break;
                    // Type 5 shows the text only when both the start and end dates are set.
                    case 5:
                        if (salePageMajorList.get(0).ShippingDate != null && salePageMajorList.get(0).ShippingEndDate != null) {
                            shippingText.setVisibility(View.VISIBLE);
                            shippingText.setText(itemView.getContext().getString(R.string.sale_page_shipping_completed_on,
                                    AppUtil.formatDateTime(salePageMajorList.get(0).ShippingDate.getTime(), salePageMajorList.get(0).ShippingDate.getTimezone()),
                                    AppUtil.formatDateTime(salePageMajorList.get(0).ShippingEndDate.getTime(), salePageMajorList.get(0).ShippingEndDate.getTimezone())
                            ));
                        }
                        break;
                }
            }
        }
        if (!TextUtils.isEmpty(promoText)) {
            couponLinkText.setVisibility(View.VISIBLE);
        } else {
            couponLinkText.setVisibility(View.GONE);
        }
    }


    /* Receives the actions triggered from the sale page info header */
    public interface SalePageCallback
    {
        void onLinkClicked(@NonNull String url);
        void onSelected(String id);
    }

    public SalePageInfoViewHolder(View v)
    {
        super(v);

        // ViewCompat takes the elevation in pixels, so this is 2 px.
        ViewCompat.setElevation(v, 2);
        viewPager = (WrapContentViewPager) v.findViewById(R.id.viewpager);
        pageCountText = (TextView) v.findViewById(R.id.text_page_count);
        titleText = (TextView) v.findViewById(R.id.text_title);
        detailButton = (IconTextView) v.findViewById(R.id.button_view_detail);
        startTimeText = (TextView) v.findViewById(R.id.tv_start_time);
        startTimeContainer = v.findViewById(R.id.view_divider_sale_page_time);
        tagContainer = (LinearLayout) v.findViewById(R.id.view_tag_container);

        ImageButton contextMenuButton = (ImageButton) v.findViewById(R.id.ib_menu);
        Drawable menuIcon = contextMenuButton.getDrawable();
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The same fixed color value is passed for both tint arguments.
        contextMenuButton.setImageDrawable(TintHelper.tintDrawable(menuIcon, -1487478, -1487478));
        checkedGroup = (CheckableGroup) v.findViewById(R.id.checked_group);
        priceView = (PriceView) v.findViewById(R.id.salePagePriceView);
        limitedBadge = (TextView) v.findViewById(R.id.text_time_limited);
        shippingText = (TextView) v.findViewById(R.id.text_shipping_info);
        soldCountText = (TextView) v.findViewById(R.id.text_sold_count);
        couponLinkText = (TextView) v.findViewById(R.id.text_coupon_link);

        // The holder registers itself as the context menu creator and hands menu creation on to
        // contextMenuListener.
        contextMenuButton.setOnCreateContextMenuListener(this);
        contextMenuButton.setOnClickListener(new ViewMenuClickListener(this));
        couponLinkText.setOnClickListener(new ForwardClickListener(this));

        detailButton.setOnClickListener(new SalePageClickListener5(this));
    }

    /**
     * Any running fade is cancelled even when target is null, so a null call just stops the
     * current fade.
     */
    final void startFade(@Nullable View target)
    {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (target == null) {
            return;
        }

        // Alpha runs from 1 to 0 after a 3000 ms delay over 500 ms, so the view has faded out 3.5
        // s after the start.
        fadeAnimator = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        fadeAnimator.setStartDelay(3000L);
        fadeAnimator.setDuration(500L);
        fadeAnimator.start();
    }

    public View.OnCreateContextMenuListener contextMenuListener;

    @Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // While no listener is set, the menu is left empty.
        if (contextMenuListener != null) {
            contextMenuListener.onCreateContextMenu(menu, v, menuInfo);
        }
    }
}
