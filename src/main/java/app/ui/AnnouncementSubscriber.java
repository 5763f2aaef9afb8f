/*
 * Handles one announcement result for HomeActivity. If the announcement has any actions, the first
 * one is shown once; otherwise the stored announcement key is removed.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.appmain.Announcement;

final class AnnouncementSubscriber extends BaseSubscriber<Object> {
    private HomeActivity host;

    AnnouncementSubscriber(HomeActivity host) {
        this.host = host;
    }

    @Override
    public final void onNext(Object onNext) {
        final Announcement announcement = (Announcement) onNext;

        // A null announcement, a null action list and an empty action list all take the clearing
        // branch.
        if (announcement != null && announcement.getActions() != null && announcement.getActions().size() > 0) {
            AnnouncementHandler handler = new AnnouncementHandler(this.host, this.host);
            handler.showActionOnce(announcement, 0);
        } else {
            AnnouncementStorage storage = new AnnouncementStorage(this.host);
            SharedPreferences.Editor editor = storage.prefs.edit();
            editor.remove(AnnouncementStorage.PREF_KEY);
            // commit writes synchronously, so the key is gone before onNext returns.
            editor.commit();
        }
    }
}
