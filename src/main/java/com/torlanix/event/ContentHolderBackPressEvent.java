package com.torlanix.event;

/**
 * Posted when the back key is pressed in ContentHolderActivity.
 */
public class ContentHolderBackPressEvent {
}
