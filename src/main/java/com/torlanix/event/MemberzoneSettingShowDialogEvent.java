package com.torlanix.event;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

/**
 * Posted when a member setting field with options is tapped, so the screen can show the choices.
 */
public class MemberzoneSettingShowDialogEvent {
    private final VipMemberItemCommon info;
    private final View view;

    /**
     * Holds the tapped View itself; while the event is kept, that view and through it its screen
     * stay reachable.
     */
    public MemberzoneSettingShowDialogEvent(VipMemberItemCommon info, View view) {
        this.info = info;
        this.view = view;
    }

    public VipMemberItemCommon getInfo() {
        return info;
    }

    public View getView() {
        return view;
    }
}
