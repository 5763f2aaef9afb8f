/*
 * Holds four API code strings as public static, non-final fields that other classes read by name.
 */
package app.ui;

public final class ApiCodeGroupB {
    public static String apiCode3241 = "API3241";
    public static String apiCode3242 = "API3242";
    public static String apiCode3243 = "API3243";
    public static String apiCode3249 = "API3249";
}
