/*
 * Adapts the owning MainActivity's memberTracker to the PageStateListener callbacks. getTitle
 * returns the enum name of the current login type, and isEmpty, isEnabled and isVisible test it
 * against ThirdParty, Torlanix and Facebook. onHide, onRefresh, onSelect and onShow write
 * Facebook, ThirdParty, Torlanix and None.
 */
package app.ui;

/**
 * Each callback reports or writes the member login type: getters compare codes, and the handlers
 * store fixed codes under "com.torlanix.login.loginType".
 */
public final class LoginTypeSetter implements PageStateListener
{
    private MainActivity owner;
    
    LoginTypeSetter(final MainActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public final String getTitle() {
        return this.owner.memberTracker.getLoginType().name();
    }
    
    @Override
    public final boolean isEmpty() {
        // Comparison is by int code, not enum identity, so two types sharing a code test as equal.
        return this.owner.memberTracker.getLoginType().code == LoginType.ThirdParty.code;
    }
    
    @Override
    public final boolean isEnabled() {
        return this.owner.memberTracker.getLoginType().code == LoginType.Torlanix.code;
    }
    
    @Override
    public final boolean isVisible() {
        return this.owner.memberTracker.getLoginType().code == LoginType.Facebook.code;
    }
    
    @Override
    public final void onHide() {
        final LoginSessionManager2 tracker = this.owner.memberTracker;
        final LoginType loginType = LoginType.Facebook;
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a getter called right after sees the new value if memberTracker reads these same
        // preferences.
        tracker.preferences.edit().putInt("com.torlanix.login.loginType", loginType.code).apply();
    }
    
    @Override
    public final void onRefresh() {
        final LoginSessionManager2 tracker = this.owner.memberTracker;
        final LoginType loginType = LoginType.ThirdParty;
        tracker.preferences.edit().putInt("com.torlanix.login.loginType", loginType.code).apply();
    }
    
    @Override
    public final void onSelect() {
        final LoginSessionManager2 tracker = this.owner.memberTracker;
        final LoginType loginType = LoginType.Torlanix;
        tracker.preferences.edit().putInt("com.torlanix.login.loginType", loginType.code).apply();
    }
    
    @Override
    public final void onShow() {
        final LoginSessionManager2 tracker = this.owner.memberTracker;
        final LoginType loginType = LoginType.None;
        tracker.preferences.edit().putInt("com.torlanix.login.loginType", loginType.code).apply();
    }
}
