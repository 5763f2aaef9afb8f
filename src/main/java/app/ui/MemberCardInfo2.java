package app.ui;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.VipMemberInfo;
import com.torlanix.data.model.memberzone.VipShopMemberCard;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;

/**
 * Selected the view may be different (e.g. vip card / CRM card).
 */
public class MemberCardInfo2 {
    /** VipMemberCardData. */
    public VipShopMemberCard shopMemberCard = null;
    /** Promotion discount list. */
    public PromotionDiscountList discountList = null;
    /** Member tier info. */
    public VipMemberInfo memberInfo = null;
    /** Does user has vip/CRM member card? */
    public boolean hasMemberCard = false;
    /** CrmTier tier. */
    public CrmMemberTier memberTier = null;
    /** CrmMember card. */
    public CrmShopMemberCardData memberCardData = null;
}
