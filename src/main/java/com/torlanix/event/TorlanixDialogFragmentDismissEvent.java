package com.torlanix.event;

/**
 * Posted when an app dialog fragment should be dismissed.
 */
public class TorlanixDialogFragmentDismissEvent {
}
