/*
 * RecyclerView holders for coupon rows that share one bind(item, imageLoader) entry point, so an
 * adapter can pick a subtype per row and bind them all the same way. The no-op subtype leaves its
 * view as inflated. CouponViewHolder fills the image, name, status badge, count-limit line and
 * validity period, and installs a CouponClickListener2 that carries this holder and the row's
 * item. The badge depends on whether the user has already used the coupon and on the mode given at
 * construction.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class CouponItemViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(PhpCouponItem item, ImageLoader2 imageLoader);

    public CouponItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holder whose bind ignores the item and leaves its view exactly as created.
     */
    public static final class NoOpCouponViewHolder extends CouponItemViewHolder {
        public NoOpCouponViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(PhpCouponItem item, ImageLoader2 imageLoader) {

        }
    }

    public static final class CouponViewHolder extends CouponItemViewHolder {
        CouponListPresenter.CouponCallback callback;
        private View rootView;
        private ImageView couponImage;
        private TextView nameText;
        private TextView statusText;
        private ImageView statusIcon;
        private TextView limitText;
        private TextView dateText;
        /**
         * Chooses the badge rule for an unused coupon. Only mode 1 can show the limit-reached
         * badge; any other value hides it.
         */
        private int mode;

        public CouponViewHolder(View itemView, CouponListPresenter.CouponCallback callback, int mode) {
            super(itemView);
            this.couponImage = (ImageView) itemView.findViewById(R.id.coupon_image);
            this.nameText = (TextView) itemView.findViewById(R.id.coupon_name);
            this.limitText = (TextView) itemView.findViewById(R.id.coupon_limit);
            this.statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
            this.statusText = (TextView) itemView.findViewById(R.id.status_text);
            this.dateText = (TextView) itemView.findViewById(R.id.date_text);
            this.callback = callback;
            this.mode = mode;
            this.rootView = itemView;
        }

        @Override
        public final void bind(PhpCouponItem item, ImageLoader2 imageLoader) {
            imageLoader.load(StringHelper.defaultIfBlank(item.content.uuid, ""), (ImageView) this.couponImage);
            this.nameText.setText(item.coupon.name);
            // A used coupon always shows the badge with the used-tag drawable, whatever the mode.
            if (item.getCoupon().user_usage_status) {
                this.statusIcon.setVisibility(View.VISIBLE);
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setText("\u5df2\u4f7f\u7528");
                this.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tag_used, 0, 0, 0);
                // Converts 3dp to pixels for the gap beside the drawable; at density 2.0 that is
                // 6px.
                this.statusText.setCompoundDrawablePadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, ShopApplication.getAppResources().getDisplayMetrics())));
            } else if (this.mode == 1) {
                // This is 0 only when the coupon is enabled and count_limit is strictly greater
                // than usage_limit. With count_limit 10 and usage_limit 10 it is 1, so the badge
                // shows.
                int hasReachCountLimit = item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit ? 0 : 1;
                if (hasReachCountLimit != 0) {
                    this.statusIcon.setVisibility(View.VISIBLE);
                    this.statusText.setVisibility(View.VISIBLE);
                    this.statusText.setText("\u5df2\u9818\u5b8c");
                    // Clears any drawable set by an earlier bind, because holders are recycled
                    // between rows.
                    this.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    this.statusIcon.setVisibility(View.GONE);
                    this.statusText.setVisibility(View.GONE);
                }
            } else {
                this.statusIcon.setVisibility(View.GONE);
                this.statusText.setVisibility(View.GONE);
            }

            ShopApplication.getInstance();
            // Only the visibility changes here; the text is still set below, and INVISIBLE keeps
            // the line's space in the layout.
            if (item.coupon.type.equals("\u4e0d\u9650\u91cf")) {
                this.limitText.setVisibility(View.INVISIBLE);
            } else {
                this.limitText.setVisibility(View.VISIBLE);
            }

            this.limitText.setText(Html.fromHtml(ShopApplication.getAppResources().getString(R.string.coupon_limit, item.coupon.count_limit)));
            this.dateText.setText(ShopApplication.getAppResources().getString(R.string.coupon_period, formatDate(item.coupon.use_start_date), formatDate(item.coupon.use_end_date)));
            // A new listener is created on each bind, so a recycled holder clicks through to the
            // item it now shows.
            this.rootView.setOnClickListener(new CouponClickListener2(this, item));
        }

        /**
         * Reparses a "yyyy-MM-dd HH:mm:ss" timestamp and keeps only the year, month and day in
         * "yyyy/MM/dd" form. A string that fails to parse is returned unchanged.
         */
        private static String formatDate(String date) {
            try {
                ShopApplication.getAppResources();
                SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ShopApplication.getAppResources();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd");
                return dateFormatter.format(dateParser.parse(date));
            } catch (ParseException e) {
                return date;
            }
        }
    }
}
