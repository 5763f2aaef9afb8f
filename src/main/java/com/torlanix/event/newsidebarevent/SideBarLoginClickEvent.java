package com.torlanix.event.newsidebarevent;

/**
 * Sidebar login view click event.
 */

public class SideBarLoginClickEvent {
}
