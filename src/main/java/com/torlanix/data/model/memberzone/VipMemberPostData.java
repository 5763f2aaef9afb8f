package com.torlanix.data.model.memberzone;

import java.util.HashMap;

/**
 * Body of the VIP member register, update and bind calls: the form values by column name.
 */
public class VipMemberPostData {

    public int ShopId;
    public long CrmShopMemberCardId;
    public HashMap<String, String> VipMemberData;

    public VipMemberPostData(HashMap<String, String> vipMemberData, int shopId, long crmShopMemberCardId) {
        this.VipMemberData = vipMemberData;
        this.ShopId = shopId;
        this.CrmShopMemberCardId = crmShopMemberCardId;
    }
}
