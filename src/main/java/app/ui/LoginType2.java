/*
 * Fixed set of six login, registration and reset modes.
 */
package app.ui;

public enum LoginType2 {
    TorlaNixLogin,
    TorlaNixRegist,
    FacebookLogin,
    FacebookRegist,
    ThirdParty,
    TorlaNixReset;
}
