/*
 * Holds the three phone and three email field keys, in primary, secondary, tertiary order.
 */
package app.ui;

public final class ContactFieldKeys {

    public static final String[] PHONE_KEYS = new String[] {"phone", "secondary_phone", "tertiary_phone"};
    public static final String[] EMAIL_KEYS = new String[] {"email", "secondary_email", "tertiary_email"};

}
