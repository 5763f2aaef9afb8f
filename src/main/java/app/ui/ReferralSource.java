package app.ui;

/**
 * Where an in-app ref link comes from; the name goes into the ref path.
 */
public enum ReferralSource {
    /**
     * The constant's name appears as written in the ref path, so renaming it changes the links.
     */
    MyECoupon
}
