/*
 * Fills the card's photo and title from a barcode loader result; the int argument is ignored, and
 * an error leaves both unchanged.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CardImageCallback implements BarcodeLoader.BarcodeLoaderCallback {

    private MemberCardView card;

    public CardImageCallback(MemberCardView view) {
        card = view;
    }

    @Override
    public final void onSuccess(Bitmap paramBitmap, String paramString, int paramInt) {
        card.photoImage.setImageBitmap(paramBitmap);
        card.titleText.setText(paramString);
    }

    @Override
    public final void onError() {
    }
}
