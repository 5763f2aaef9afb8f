package com.torlanix.event;

/**
 * Posted when a member barcode could not be made; carries the error message.
 */
public class ErrorHandle {
    /**
     * Fixed at construction, so a posted event always carries the message it was made with.
     */
    private final String message;

    public ErrorHandle(String message) {
        this.message = message;
    }
}
