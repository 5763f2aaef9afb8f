/*
 * Holds five public static string codes; they are not final, so any code in the app can reassign
 * them.
 */
package app.ui;

public final class ApiCodes
{
    public static String API_KEY_1 = "API3231";
    public static String API_KEY_2 = "API3232";
    public static String API_KEY_3 = "API3233";
    public static String API_KEY_4 = "API3234";
    public static String API_KEY_5 = "API3239";
}
