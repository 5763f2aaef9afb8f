package com.torlanix.event;

/**
 * Posted when the side menu has closed.
 */
public class SlidingMenuCloseEvent {
}
