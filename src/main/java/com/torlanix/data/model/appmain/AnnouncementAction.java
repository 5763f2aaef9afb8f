package com.torlanix.data.model.appmain;

import com.google.gson.annotations.SerializedName;

/**
 * One action of an announcement. Frequency "once" means it is shown only once per announcement.
 */
public class AnnouncementAction {

    @SerializedName("AnnouncementId")
    private String announcementId;
    @SerializedName("Frequency")
    private String frequency;
    @SerializedName("Title")
    private String title;
    @SerializedName("Content")
    private String content;

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
