package app.ui;

/**
 * Push profile switches, matched by name against NotifyProfile.type.
 */
public enum NotifyProfileType {
    /**
     * Matching is by name, so renaming a constant stops it matching NotifyProfile.type.
     */
    TARGET,
    Activity,
    TraceList,
    TradesOrder,
    ECoupon,
    CustomerService
}
