package app.ui;

/**
 * Kinds of push message, matched by name (ignoring case) against NotifyMessage.Type: AllAct and
 * ShopAct are shop-wide announcements, any other type is a message for the member.
 */
public enum NotifyMessageType {
    /**
     * Any Type other than these two names, in any case, counts as a member message.
     */
    AllAct,
    ShopAct
}
