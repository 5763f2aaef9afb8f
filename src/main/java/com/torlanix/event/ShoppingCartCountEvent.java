package com.torlanix.event;

/**
 * Posted when the number of items in the cart has changed.
 */
public class ShoppingCartCountEvent {
}
