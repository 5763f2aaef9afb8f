/*
 * Passes a finished barcode bitmap on to the loader's callback. It reports success only when both
 * the bitmap and the code are non-null, and reports an error otherwise. Nothing happens when the
 * loader has no callback.
 */
package app.ui;

import android.graphics.Bitmap;

final class BitmapLoadCallback implements BarcodeBitmapTask.BitmapReadyCallback {
    private BarcodeLoader callback;

    BitmapLoadCallback(BarcodeLoader callback){
        this.callback = callback;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, String code, int type) {
        if(this.callback.callback != null && bitmap != null && code != null) {
            this.callback.callback.onSuccess(bitmap, code, type);
            return;
        }
        if (this.callback.callback != null) {
            this.callback.callback.onError();
        }
    }
}
