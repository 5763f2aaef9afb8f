/*
 * Wraps one album-detail record for list display and builds a notification builder. The getters
 * read straight from data, so an item made with the no-argument constructor throws on any getter
 * until data is set. The static builder method does not depend on any item.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.shop.s000630.R;

import java.util.List;

public class AlbumDetailItem implements CountProvider {
    public InfoModuleAlbumDetailData data;

    public AlbumDetailItem() {
    }

    public AlbumDetailItem(InfoModuleAlbumDetailData data) {
        this.data = data;
    }

    public String getTitle() {
        return this.data.getTitle();
    }

    public String getPublishedDate() {
        return this.data.getPublishedDate();
    }

    public String getSubtitle() {
        return this.data.getSubtitle();
    }

    public List<String> getGalleryList() {
        return this.data.getGalleryList();
    }

    @Override
    public int getCount() {
        // Fixed value; it does not depend on the gallery size or on any field of data.
        return 3;
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        // The builder cancels itself when tapped and is stamped with the current time. Vibration
        // starts at once and lasts 300 ms, and the light blinks 300 ms on and 1000 ms off.
        NotificationCompat.Builder mBuilder = (new NotificationCompat.Builder(context))
                .setWhen(System.currentTimeMillis()).setDefaults(6)
                .setVibrate(new long[] {0L, 300L})
                .setLights(-16711936, 300, 1000).setAutoCancel(true);
        // Below API 21 the launcher icon serves as the small icon and no large icon is set.
        boolean hasLollipop = Build.VERSION.SDK_INT >= 21;
        if (hasLollipop) {
            mBuilder.setSmallIcon(R.drawable.album_detail_item_drawable);
            mBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        return mBuilder;
    }
}
