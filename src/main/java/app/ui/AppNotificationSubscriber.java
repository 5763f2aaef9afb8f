/*
 * Starts the owner's token task on a new thread each time a notification response arrives with
 * Status "online"; a null response does nothing.
 */
package app.ui;

import com.torlanix.data.model.openapp.AppNotificationData;

final class AppNotificationSubscriber extends BaseSubscriber {
    private TokenRefreshService owner;

    AppNotificationSubscriber(TokenRefreshService owner){
        this.owner = owner;
    }

    @Override
    public final void onNext(Object response) {
        AppNotificationData result = (AppNotificationData) response;
        if(result != null && result.Status.equals("online")) new Thread(owner.tokenTask).start();
    }
}
