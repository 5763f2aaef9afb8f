/*
 * Fetches and saves the push token, then reports to TokenRefreshService's handler: what 0 carries
 * the token, and what 1 carries the error text. It goes ahead only when Google Play services
 * reports success or that an update is required; any other state ends without sending a message.
 */
package app.ui;

import android.os.Message;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;

final class TokenFetchTask implements Runnable {
    private TokenRefreshService service;

    TokenFetchTask(TokenRefreshService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            boolean ObsoleteTokenCode = false;
            ShopApplication context = ShopApplication.getInstance();
            int playServiceCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if(playServiceCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                // The update-required case shows a toast and still tries to fetch the token.
                Toast.makeText(context, "請更新您的google play服務.謝謝", Toast.LENGTH_LONG).show();
                ObsoleteTokenCode = true;
            } else if(playServiceCode == ConnectionResult.SUCCESS) {
                ObsoleteTokenCode = true;
            } else {
                ObsoleteTokenCode = false;
            }

            if(ObsoleteTokenCode) {
                new GcmRegistrar(ShopApplication.getInstance());
                String msg = GcmRegistrar.fetchToken();
                GcmRegistrar.saveToken(msg);
                Message msg1 = new Message();
                msg1.obj = msg;
                msg1.what = 0;
                this.service.handler.sendMessage(msg1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Message msg2 = new Message();
            // An IOException with no message falls back to toString, so obj is never null.
            msg2.obj = e.getMessage() != null ? e.getMessage() : e.toString();
            msg2.what = 1;
            this.service.handler.sendMessage(msg2);
        }

    }
}
