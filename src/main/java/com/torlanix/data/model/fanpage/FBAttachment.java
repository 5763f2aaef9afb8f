package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment; an album post lists its photos as sub-attachments.
 */
public class FBAttachment {

    @SerializedName("subattachments")
    private FBSubPhoto mSubattachments;

    public FBSubPhoto getSubAttachment() {
        return mSubattachments;
    }
}
