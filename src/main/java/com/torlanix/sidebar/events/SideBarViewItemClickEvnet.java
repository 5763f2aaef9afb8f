package com.torlanix.sidebar.events;

import android.view.View;

/**
 * Posted after a side bar item was tapped and its navigation started.
 */
public class SideBarViewItemClickEvnet {
    private final View view;
    private final int position;
    private final boolean isExpanded;

    /**
     * The view, its position and its expanded state are all fixed at construction.
     */
    public SideBarViewItemClickEvnet(View view, int position, boolean isExpanded) {
        this.view = view;
        this.position = position;
        this.isExpanded = isExpanded;
    }
}
