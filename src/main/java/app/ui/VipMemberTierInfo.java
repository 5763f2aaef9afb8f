/*
 * Holds one member's tier id, set at construction, with the tier and member data that callers fill
 * in afterwards. TierLevel lists tier numbers 1 through 10 as constants.
 */
package app.ui;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

public class VipMemberTierInfo
{
    public CrmMemberTier tier;

    public VipMemberDataRoot memberData;

    public int tierId;

    public VipMemberTierInfo(int tierId)
    {
        this.tierId = tierId;
    }

    public static final class TierLevel
    {
        /**
         * All members are static; being a final class, only TierLevel itself can call this
         * constructor.
         */
        protected TierLevel()
        {
        }

        public static final int TIER_1 = 1;
        public static final int TIER_2 = 2;
        public static final int TIER_3 = 3;
        public static final int TIER_4 = 4;
        public static final int TIER_5 = 5;
        public static final int TIER_6 = 6;
        public static final int TIER_7 = 7;
        public static final int TIER_8 = 8;
        public static final int TIER_9 = 9;
        public static final int TIER_10 = 10;

        /**
         * Lists the ten constants in order, so index i holds tier i+1, e.g. index 0 is TIER_1.
         */
        @SuppressWarnings("all")
        private static final int[] VALUES = {
                TIER_1, TIER_2, TIER_3, TIER_4, TIER_5,
                TIER_6, TIER_7, TIER_8, TIER_9, TIER_10
        };
    }
}
