/*
 * Gson target holding the member's point total from the MemberRewardPoint key; a missing key
 * leaves 0.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;

/**
 * The member's reward points.
 */
public class MemberRewardPointDatum {

    @SerializedName("MemberRewardPoint")
    private int mMemberRewardPoint;

    public int getMemberRewardPoint() {
        return mMemberRewardPoint;
    }
}
