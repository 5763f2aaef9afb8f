package com.torlanix.event;

/**
 * Posted when the member zone badge in the side bar should be refreshed.
 */
public class SideBarMemberZoneBadgeEvent {
}
