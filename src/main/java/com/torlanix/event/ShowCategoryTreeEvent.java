package com.torlanix.event;

/**
 * Posted to open the category tree of the sale page list.
 */
public class ShowCategoryTreeEvent {
}
