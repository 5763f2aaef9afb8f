/*
 * Declares three fixed channel constants, in the order Home, Family, SevenEleven.
 */
package app.ui;

public enum ChannelType2 {
    Home, Family, SevenEleven
}
