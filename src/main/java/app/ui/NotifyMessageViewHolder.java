/*
 * Binds one NotifyMessage into a list row: an icon chosen by the message type, an optional title,
 * the content text and a formatted timestamp. The type string is compared case-insensitively with
 * the toString of each NotifyActType constant, and groups of related types share one drawable. The
 * icon is cleared first, so a recycled row never keeps the previous message's icon when the type
 * is unknown or has no case.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotifyMessageViewHolder extends BaseViewHolder2<NotifyMessage> {
    /**
     * The pattern comes from a string resource with Locale.US and is built once per holder, in the
     * constructor.
     */
    private SimpleDateFormat dateFormat;
    private final ImageView iconView;
    private final TextView timeView;
    private final TextView titleView;
    private final TextView contentView;

    @Override
    public final void bind(NotifyMessage message, int index) {
        // Holders are reused, so the old icon is cleared before matching; an unmatched type leaves
        // the icon empty.
        this.iconView.setImageDrawable(null);
        String notifyMessageType = message.Type;

        NotifyActType[] actTypes;
        // Linear scan over all constants; the first one whose toString equals the type, ignoring
        // case, is used.
        int length = (actTypes = NotifyActType.values()).length;
        NotifyActType notifyActType = null;

        for (int i = 0; i < length; ++i) {
            NotifyActType actType = actTypes[i];
            if (notifyMessageType.equalsIgnoreCase(actType.toString())) {
                notifyActType = actType;
                break;
            }
        }

        if (notifyActType != null) {
            ImageView iconView;

            // Constants without a case here keep the cleared icon.
            switch (notifyActType) {
                case MyECoupon:
                case ECouponDetail:
                case EcouponList:
                case Coupon:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable));
                    break;
                case AllAct:
                case ShopAct:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_3));
                    break;
                case LocationRewardPoint:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_4));
                    break;
                case TraceListPriceReduction:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_5));
                    break;
                case TradesOrderDetail:
                case TradesOrderDetailV2:
                case TradesOrderList:
                case StoreCloseCancel:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_6));
                    break;
                case Invoice:
                case InvoiceV2:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_7));
                    break;
                case CustomerService:
                    iconView = this.iconView;
                    iconView.setImageDrawable(ShopApplication.getAppResources().getDrawable(R.drawable.notify_message_view_holder_drawable_2));
                    break;
            }
        }

        // A null or empty title hides the view with GONE so the row collapses. VISIBLE is set
        // again explicitly because a reused row may have been hidden.
        if (message.Title != null && !message.Title.isEmpty()) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(message.Title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }

        this.contentView.setText(message.Content);
        // Treated as milliseconds since the epoch, which is what the Date constructor expects.
        long timeInLong = message.DateTime.getTimeLong();
        this.timeView.setText(this.dateFormat.format(new Date(timeInLong)));
    }

    public NotifyMessageViewHolder(View view) {
        super(view);
        this.dateFormat = new SimpleDateFormat(ShopApplication.getAppResources().getString(R.string.notify_message_view_holder_string), Locale.US);
        this.iconView = (ImageView) view.findViewById(R.id.icon_view);
        this.titleView = (TextView) view.findViewById(R.id.title_view_2);
        this.contentView = (TextView) view.findViewById(R.id.content_view_2);
        this.timeView = (TextView) view.findViewById(R.id.time_view);
    }
}
