package com.torlanix.login.models;

/**
 * Posted when login has finished and the login screens should move on to the content.
 */
public class ContentDirectToEvent {
}
