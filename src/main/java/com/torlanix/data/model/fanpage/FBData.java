package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One fan page post from the Graph API.
 */
public class FBData {

    @SerializedName("id")
    private String mId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("link")
    private String mLink;
    @SerializedName("type")
    private String mType;
    @SerializedName("status_type")
    private String mStatusType;
    @SerializedName("object_id")
    private String mObjectId;
    @SerializedName("created_time")
    private String mCreatedTime;
    @SerializedName("from")
    private From mFrom;
    @SerializedName("child_attachments")
    private ArrayList<FBChildAttachment> mChildAttachments;

    public String getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getLink() {
        return mLink;
    }

    public String getType() {
        return mType;
    }

    public String getStatusType() {
        return mStatusType;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public String getCreatedTime() {
        return mCreatedTime;
    }

    public From getFrom() {
        return mFrom;
    }

    public ArrayList<FBChildAttachment> getChildAttachments() {
        return mChildAttachments;
    }

    /** The author of a post. */
    public static class From {

        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }
}
