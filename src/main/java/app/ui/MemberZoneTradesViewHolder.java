/*
 * View holder for the member-zone summary card. The constructor looks up the title, subtitle,
 * icon, three shipping count cells and two badges, and wires four click listeners that each
 * receive this holder. bind takes a MemberZoneData and fills in the spend total and the update
 * time. It also builds the consumption rows and channel rows that
 * LocationConsumeRecordClickListener receives for qualifying VIP members, sets the shipping counts
 * and the partial-shipping badge, and shows the new-message badge from a stored preference flag.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.ShippingStatusData;
import com.torlanix.data.model.memberzone.TradesInfo;
import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

public class MemberZoneTradesViewHolder extends BaseViewHolder2
{
    /**
     * Package-private so the click listeners can launch screens from it; the two listeners shown
     * here read it.
     */
    Context context;
    private TextView title;
    private TextView subtitle;
    private ImageView icon;
    private TextView waitingCount;
    private TextView shippedCount;
    private TextView arrivedCount;
    private TextView partialShippingBadge;
    private TextView newNotifyBadge;
    private View memberMessageRow;

    public MemberZoneTradesViewHolder(View itemView)
    {
        super(itemView);
        this.context = itemView.getContext();
        this.title = (TextView)itemView.findViewById(2131755699);
        this.subtitle = (TextView)itemView.findViewById(2131755701);
        this.icon = (ImageView)itemView.findViewById(2131755700);
        // The three status cells share one inner layout, so the label and the count are found
        // inside each cell by the same IDs. Each label is set here as fixed text.
        View waitingCell = itemView.findViewById(2131755689);
        TextView swTitle = (TextView)waitingCell.findViewById(2131755685);
        swTitle.setText("待出貨");
        this.waitingCount = (TextView)waitingCell.findViewById(2131755684);
        View shippedCell = itemView.findViewById(2131755690);
        swTitle = (TextView)shippedCell.findViewById(2131755685);
        swTitle.setText("已出貨");
        this.shippedCount = (TextView)shippedCell.findViewById(2131755684);
        View arrivedCell = itemView.findViewById(2131755691);
        swTitle = (TextView)arrivedCell.findViewById(2131755685);
        swTitle.setText("待取貨");
        this.arrivedCount = (TextView)arrivedCell.findViewById(2131755684);
        this.partialShippingBadge = (TextView)itemView.findViewById(2131755692);
        MemberzoneClickListener ordersClick = new MemberzoneClickListener(this);
        itemView.findViewById(2131755688).setOnClickListener(ordersClick);
        MemberMessageClickListener memberMessageClick = new MemberMessageClickListener(this);
        itemView.findViewById(2131755695).setOnClickListener(memberMessageClick);
        BrowsingHistoryClickListener browsingHistoryClick = new BrowsingHistoryClickListener(this);
        itemView.findViewById(2131755694).setOnClickListener(browsingHistoryClick);
        EcouponTabClickListener ecouponClick = new EcouponTabClickListener(this);
        itemView.findViewById(2131755693).setOnClickListener(ecouponClick);
        this.newNotifyBadge = (TextView)itemView.findViewById(2131755696);
        this.memberMessageRow = itemView.findViewById(2131755697);
    }

    /**
     * Turns each channel entry into a row, with code as the channel name and description as its
     * value. A row is tagged LOCATION when the channel type, lowercased, equals LOCATION's value,
     * and OTHER otherwise, so only the entry side ignores case. A null or empty list gives an
     * empty result.
     */
    private static ArrayList<MemberConsumeInfo> buildChannelInfos(VipMemberData mVipMemberData)
    {
        ArrayList<MemberConsumeInfo> consumeList = new ArrayList<>();
        if (mVipMemberData.mVipMemberChannelList != null && mVipMemberData.mVipMemberChannelList.size() > 0) {
            for ( int i = 0; i < mVipMemberData.mVipMemberChannelList.size(); ++i) {
                MemberConsumeInfo memberConsumeInfo = new MemberConsumeInfo();
                memberConsumeInfo.code = mVipMemberData.mVipMemberChannelList.get(i).getChannelName();
                memberConsumeInfo.description = mVipMemberData.mVipMemberChannelList.get(i).getChannelValue();
                if (ChannelType.LOCATION.value.equals(mVipMemberData.mVipMemberChannelList.get(i).getChannelType().toLowerCase())) {
                    memberConsumeInfo.name = ChannelType.LOCATION.value;
                } else {
                    memberConsumeInfo.name = ChannelType.OTHER.value;
                }
                consumeList.add(memberConsumeInfo);
            }
        }
        return consumeList;
    }

    /**
     * Shows the count and colors it with one fixed color when it is above zero and another for
     * zero or less, e.g. 3 gets the first color and 0 the second.
     */
    private static void setCountText(TextView textView, int count)
    {
        textView.setText(String.valueOf(count));
        if (count > 0)
        {
            textView.setTextColor(Color.parseColor("#ff5353"));
        }
        else
        {
            ShopApplication.getAppResources();
            textView.setTextColor(-6710887);
        }
    }

    @Override
    public final void bind(Object object, int rowPosition)
    {
        MemberZoneData memberZoneData = (MemberZoneData)object;
        TradesInfo tradesInfo = memberZoneData.tradesInfo;
        // The title sums location and mobile spend and rounds to whole units with grouping. For
        // example, 1234.5 + 100 = 1334.5 gives "$1,335" under a comma-grouping locale, because
        // %.0f rounds half up. The number at size 30 and the unit at size 11 are joined with
        // TextUtils.concat, which keeps both spans.
        double tradesSum = tradesInfo.getLocationTradesSum() + tradesInfo.getMobileTradesSum();
        Text trades = new PlainText(String.format("$%,.0f", tradesSum));
        trades = new SizedText(trades, 30);
        Text yuan = new PlainText("元");
        Text sized11yuan = new SizedText(yuan, 11);
        CharSequence wantUpdate = TextUtils.concat(trades.getText(), sized11yuan.getText());
        this.title.setText(wantUpdate);
        // The subtitle is a resource format string filled with the last trades update time.
        wantUpdate = ShopApplication.getAppResources().getString(2131297091, new Object[] {tradesInfo.getLastTradesDataUpdatedDateTime()});
        this.subtitle.setText(wantUpdate);
        VipMemberData vipMemberData = memberZoneData.vipMemberData;
        // The status is null when the status definition is missing. flag is true only when the
        // lowercase status equals "locationvip"; it picks the store row label and sets isConfirmed
        // on the store and custom rows.
        String statusType = vipMemberData.getVipMember().getStatusTypeDef() == null ? null : vipMemberData.getVipMember().getStatusTypeDef().toLowerCase().toLowerCase();
        String include = "locationvip";
        boolean flag = include.equals(statusType);
        // Rows go in a fixed order: total at 0, online at 1, store at 2, then one row per custom
        // rule, with the footer last.
        ArrayList<MemberConsumeInfo> info = new ArrayList<>();
        MemberConsumeInfo info1 = new MemberConsumeInfo();
        info1.code = "累積消費金額：";
        // The rows read vipMemberData.getTradesInfo() while the title reads
        // memberZoneData.tradesInfo, so the two totals agree only when those objects hold the same
        // sums.
        info1.description = String.format("$%,.0f元", vipMemberData.getTradesInfo().getLocationTradesSum() + vipMemberData.getTradesInfo().getMobileTradesSum());
        info1.name = ChannelType.TOTAL.value;
        info.add(0, info1);
        MemberConsumeInfo mobileSum = new MemberConsumeInfo();
        mobileSum.code = "線上消費：";
        Double mobileTradesSum = Double.valueOf(vipMemberData.getTradesInfo().getMobileTradesSum());
        Object[] mobileArgs = new Object[] {mobileTradesSum};
        mobileSum.description = String.format("$%,.0f元", mobileArgs);
        mobileSum.name = ChannelType.ONLINE.value;
        info.add(1, mobileSum);
        MemberConsumeInfo localSum = new MemberConsumeInfo();
        String code;
        if (flag)
        {
            code = "其他總消費：";
            localSum.code = code;
        }
        else
        {
            code = "門市消費：";
            localSum.code = code;
        }
        localSum.isConfirmed = flag;
        Double amount = Double.valueOf(vipMemberData.getTradesInfo().getLocationTradesSum());
        mobileArgs = new Object[] {amount};
        localSum.description = String.format("$%,.0f元", mobileArgs);
        localSum.name = ChannelType.STORE.value;
        info.add(2, localSum);
        // Custom rule titles and values are copied as given, without the currency formatting that
        // the first three rows use.
        if (vipMemberData.mVipMemberCustomRuleList != null && vipMemberData.mVipMemberCustomRuleList.size() > 0)
        {
            for (int i = 0; i < vipMemberData.mVipMemberCustomRuleList.size(); i = i + 1)
            {
                MemberConsumeInfo ruleSum = new MemberConsumeInfo();
                String ruleTitle = vipMemberData.mVipMemberCustomRuleList.get(i).getRuleTitle();
                ruleSum.code = ruleTitle;
                String ruleValue = vipMemberData.mVipMemberCustomRuleList.get(i).getRuleValue();
                ruleSum.description = ruleValue;
                ruleSum.isConfirmed = flag;
                String name = ChannelType.CUSTOM.value;
                ruleSum.name = name;
                info.add(ruleSum);
            }
        }
        // The footer row joins the label and the update time into code and leaves description
        // unset.
        code = "最後更新日期：";
        String lastTradesUpdatedDate = vipMemberData.getTradesInfo().getLastTradesDataUpdatedDateTime();
        String lastUpdateText = code + lastTradesUpdatedDate;
        code = ChannelType.FOOTER.value;
        MemberConsumeInfo lastUpdateInfo = new MemberConsumeInfo();
        lastUpdateInfo.code = lastUpdateText;
        lastUpdateInfo.name = code;
        info.add(lastUpdateInfo);
        ArrayList<MemberConsumeInfo> channelInfo = buildChannelInfos(memberZoneData.vipMemberData);
        // The icon and the row click are set only when the key lookup passes and the status
        // matches the Vip or LocationVip label, ignoring case. bind never hides the icon or clears
        // the listener, so a reused holder keeps them from an earlier bind.
        if (KeyValueLookup.hasNinthKey() || KeyValueLookup.hasEleventhKey())
        {
            String statusTypeDef = memberZoneData.vipMemberData.getVipMember().getStatusTypeDef();
            if (statusTypeDef != null && (MemberLevel.Vip.label.equalsIgnoreCase(statusTypeDef)
                    || MemberLevel.LocationVip.label.equalsIgnoreCase(statusTypeDef)))
            {
                ImageView memberIcon = icon;
                memberIcon.setVisibility(0);
                View vLocation = memberMessageRow;
                LocationConsumeRecordClickListener memberLevel = new LocationConsumeRecordClickListener(this, info, channelInfo);
                vLocation.setOnClickListener(memberLevel);
            }
        }
        // A missing shipping status leaves the counts and the badge as they were.
        ShippingStatusData status = memberZoneData.shippingStatus;
        if (status != null)
        {
            TextView waitingCount = this.waitingCount;
            TextView orderShipped = this.shippedCount;
            TextView confirmArrived = this.arrivedCount;
            int waitingShipped = status.WaitingToShippingCount;
            setCountText(waitingCount, waitingShipped);
            waitingShipped = status.ShippingFinishCount;
            setCountText(orderShipped, waitingShipped);
            waitingShipped = status.ShippingArrivedCount;
            setCountText(confirmArrived, waitingShipped);
            boolean hasPartialShippingFinish = status.HasPartialShippingFinish;
            if (hasPartialShippingFinish)
            {
                TextView partialShippingBadge = this.partialShippingBadge;
                partialShippingBadge.setVisibility(0);
            }
            else
            {
                TextView partialShippingBadge = this.partialShippingBadge;
                partialShippingBadge.setVisibility(8);
            }
        }
        Context notifyContext = this.context;
        NotifyPrefs notifyPrefs = new NotifyPrefs(notifyContext);
        // Defaults to false when the preference has never been written.
        Boolean hasNotifyMessage = Boolean.valueOf(notifyPrefs.preferences.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false));
        if (hasNotifyMessage.booleanValue())
        {
            TextView newNotifyBadge = this.newNotifyBadge;
            newNotifyBadge.setVisibility(0);
        }
        else
        {
            TextView newNotifyBadge = this.newNotifyBadge;
            newNotifyBadge.setVisibility(8);
        }

    }
}
