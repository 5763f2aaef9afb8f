package com.torlanix.data.model.appmain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An announcement shown at start-up, as a list of actions. The stored copy collects the actions
 * already shown, so the list starts empty rather than null.
 */
public class Announcement {

    @SerializedName("Actions")
    private List<AnnouncementAction> actions = new ArrayList<>();

    public List<AnnouncementAction> getActions() {
        return actions;
    }
}
