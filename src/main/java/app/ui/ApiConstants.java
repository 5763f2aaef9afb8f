/*
 * Keeps two mutable static API code strings shared across the app.
 */
package app.ui;

public final class ApiConstants {
    public static String apiCodeOne = "API3251";
    public static String apiCodeTwo = "API3259";
}
