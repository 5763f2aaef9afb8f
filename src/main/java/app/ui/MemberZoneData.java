package app.ui;

import com.torlanix.data.model.memberzone.ShippingStatusData;
import com.torlanix.data.model.memberzone.TradesInfo;
import com.torlanix.data.model.memberzone.VipMemberData;

/**
 * Data for this page.
 */
public class MemberZoneData {
    /** Shipping status. */
    public ShippingStatusData shippingStatus = null;
    /** Member data. */
    public VipMemberData vipMemberData = null;
    /** Trade data. */
    public TradesInfo tradesInfo = null;
}
