package com.torlanix.login.models;

/**
 * Posted when a member has logged in.
 */
public class NewLoginEvent {
}
