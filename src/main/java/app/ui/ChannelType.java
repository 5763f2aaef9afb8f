package app.ui;

/**
 * Kinds of member consumption rows; value is the name stored on a MemberConsumeInfo row (and, for
 * LOCATION, the lower-cased channel type sent by the server).
 */
public enum ChannelType {
    TOTAL("total"),
    ONLINE("online"),
    STORE("store"),
    CUSTOM("custom"),
    LOCATION("location"),
    OTHER("other"),
    FOOTER("footer");

    /**
     * These strings are what stored rows and server types are compared with, so changing one
     * breaks matching.
     */
    public final String value;

    ChannelType(String value) {
        this.value = value;
    }
}
