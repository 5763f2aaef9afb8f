package com.torlanix.event;

/**
 * Posted when Bluetooth is turned on or off: status "bluetoothIsConnect" or
 * "bluetoothIsDisconnect".
 */
public class LocationWizardConnectEvent {
    private final String currentStatus;

    public LocationWizardConnectEvent(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * One of the two status strings named above; compare with equals, not ==.
     */
    public String getCurrentStatus() {
        return currentStatus;
    }
}
