package com.torlanix.event;

/**
 * Posted with the URL that a fan page link redirects to.
 */
public class FanPageRedirectEvent {
    /**
     * Final, so subscribers read the URL the event was posted with; null is not checked.
     */
    private final String redirectUrl;

    public FanPageRedirectEvent(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
