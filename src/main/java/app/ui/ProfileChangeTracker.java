/*
 * Facebook profile tracker that treats the current profile becoming null as a logout and tells the
 * login callback reached through its host; other changes are ignored.
 */
package app.ui;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

final class ProfileChangeTracker extends ProfileTracker {
    private ProfileLoginCallback host;

    ProfileChangeTracker(final ProfileLoginCallback host) {
        this.host = host;
    }

    @Override
    protected final void onCurrentProfileChanged(final Profile old, final Profile current) {
        if (current == null) {
            host.owner.callback.onLogout();
        }
    }
}
