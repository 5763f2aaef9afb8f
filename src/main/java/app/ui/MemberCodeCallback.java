/*
 * Receives the outcome of a barcode load for the sidebar fragment. On success it puts the bitmap
 * into the given image view and hides the progress bar. On error it dismisses the progress dialog
 * and shows a toast with a fixed message.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

final class MemberCodeCallback implements BarcodeLoader.BarcodeLoaderCallback {
    private SideBarFragment fragment;
    private ImageView imageView;
    private ProgressBar progressBar;
    private Dialog progressDialog;

    MemberCodeCallback(SideBarFragment fragment, ImageView imageView, ProgressBar progressBar, Dialog dialog) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.progressDialog = dialog;
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String s, int i) {
        // Both views must be non-null; if either is missing, the bitmap is dropped.
        if (this.imageView != null && this.progressBar != null) {
            this.imageView.setImageBitmap(bitmap);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        Context context = this.fragment.getContext();
        // Stops before the toast when the fragment has no context, because makeText needs one.
        if (context == null) {
            return;
        }
        this.fragment.getContext();
        // A duration argument of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(context, "\u6703\u54e1\u689d\u78bc\u932f\u8aa4", 1).show();
    }
}
