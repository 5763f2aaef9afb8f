package com.torlanix.login.models;

/**
 * Posted (sticky) when a third-party login has finished in the web view.
 */
public class ThirdPartyLoginEvent {
}
