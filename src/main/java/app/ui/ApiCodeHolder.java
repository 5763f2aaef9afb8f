/*
 * Holds one mutable, app-wide API code string in a static field.
 */
package app.ui;

public final class ApiCodeHolder {
    public static String apiCode = "API3261";
}
