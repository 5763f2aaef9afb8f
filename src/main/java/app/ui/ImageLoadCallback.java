/*
 * Receives the result of loading the card's front image from a URL. On success it saves the bitmap
 * as a PNG in the app's private "imageDir" directory, shows it rounded on the front and hides the
 * loading text. On failure it hides the loading text; when offline it shows the bitmap returned by
 * the card's MemberZoneStore, and when online a bundled default image.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageLoadCallback implements ImageCallback {

    private MemberCardView card;


    ImageLoadCallback(MemberCardView view) {
        card = view;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        MemberZoneStore memberZoneStore = card.imageCache;
        FileOutputStream fileOutputStream = null;
        try {
            File file = ShopApplication.getInstance().getDir("imageDir", Context.MODE_PRIVATE);
            File file2 = new File(file, "membercard.png");
            // Each success overwrites the same membercard.png, so only the latest image is kept;
            // the quality argument of 100 has no effect for PNG, which is lossless.
            fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        card.frontImage.setImageDrawable(card.createRoundedDrawable(bitmap));
        card.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {
        card.loadingView.setVisibility(View.GONE);
        // If the device is offline and the store returns null, the front keeps whatever it showed
        // before.
        if (!NetworkUtils.isNetworkAvailable(card.getContext())) {
            Bitmap bitmap = card.imageCache.loadMemberCardBitmap();
            if (bitmap != null) {
                card.frontImage.setImageDrawable(card.createRoundedDrawable(bitmap));
            }
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(card.getResources(), R.drawable.member_qrcode_default_img);
        card.frontImage.setImageDrawable(card.createRoundedDrawable(bitmap));
    }
}
