package com.torlanix.event;

/**
 * Posted when the cart has changed and screens showing it should reload.
 */
public class ShoppingCartRefreshEvent {
}
