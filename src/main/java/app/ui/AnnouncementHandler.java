/*
 * Delivers announcement actions to a listener and makes sure an action whose frequency is "once"
 * is delivered only one time, while other actions always pass through. For a "once" action,
 * showActionOnce asks hasShownAction about the stored announcement. If the action has not been
 * shown, it appends the action, saves the announcement and then notifies. If it has been shown, it
 * moves on to the next action index.
 */
package app.ui;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.AnnouncementAction;

public class AnnouncementHandler {

    public interface AnnouncementListener {

        /**
         * Receives the announcement and the index of the action that was picked for delivery.
         */
        void onActionSelected(Announcement announcement, int actionId);
    }

    private AnnouncementStorage storage;
    private AnnouncementListener listener;

    public AnnouncementHandler(HomeActivity profileSource, AnnouncementListener listener) {
        storage = new AnnouncementStorage(profileSource);
        this.listener = listener;
    }

    /**
     * actionId must be a valid index into the actions list. Example: actions A and B are both
     * "once", A is already stored and actionId is 0. The call recurses with 1, stores B and
     * notifies with actionId 1. If B were not "once", it would be passed on without being
     * recorded. A "once" action is stored even when no listener is set.
     */
    public final void showActionOnce(Announcement announcement, int actionId) {

        if ("once".equals(announcement.getActions().get(actionId).getFrequency())) {
            if (!hasShownAction(announcement.getActions().get(actionId))) {
                Announcement announcementinStorage = storage.load();
                announcementinStorage.getActions().add(announcement.getActions().get(actionId));
                storage.save(announcementinStorage);

                if (listener != null) {
                    listener.onActionSelected(announcement, actionId);
                }
            } else if (announcement.getActions().size() > actionId + 1) {
                showActionOnce(announcement, actionId + 1);
            }
        }

        // Actions not limited to once are always passed on
        else {
            if (listener != null) {
                listener.onActionSelected(announcement, actionId);
            }
        }

    }

    /**
     * An action counts as shown when any stored action has the same announcement id, not only when
     * the same action object is stored.
     */
    private boolean hasShownAction(AnnouncementAction action) {

        if (storage.load() != null && storage.load().getActions().size() > 0) {

            for (AnnouncementAction actions : storage.load().getActions()) {

                if (actions.getAnnouncementId().equals(action.getAnnouncementId()))
                    return true;

            }

        }

        return false;
    }

    /**
     * Leaves storage and listener null.
     */
    public AnnouncementHandler() {
    }
}
