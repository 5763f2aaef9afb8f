/*
 * Holds the five return codes that LoginPresenter.onThirdPartyBindResult compares against, set
 * once in the static initializer and checked there in the order success, fail, cancel, pending,
 * unknown.
 */
package app.ui;

public final class LoginApiCodes {
    public static String thirdPartySuccessCode;
    public static String thirdPartyFailCode;
    public static String thirdPartyCancelCode;
    public static String thirdPartyPendingCode;
    public static String thirdPartyUnknownCode;

    static {
        LoginApiCodes.thirdPartySuccessCode = "API3221";
        LoginApiCodes.thirdPartyFailCode = "API3222";
        LoginApiCodes.thirdPartyCancelCode = "API3223";
        LoginApiCodes.thirdPartyPendingCode = "API3224";
        LoginApiCodes.thirdPartyUnknownCode = "API3229";
    }
}
