package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Puts the rendered member barcode into the barcode dialog and hides its progress bar; when the
 * barcode cannot be rendered the dialog is closed with a message.
 */
final class BarcodeLoadCallback implements BarcodeLoader.BarcodeLoaderCallback {
    private SideBarFragment fragment;
    private ImageView barcodeImage;
    private ProgressBar progressBar;
    private Dialog dialog;

    BarcodeLoadCallback(SideBarFragment fragment, ImageView barcodeImage, ProgressBar progressBar, Dialog dialog) {
        this.fragment = fragment;
        this.barcodeImage = barcodeImage;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String data, int infoType) {
        // The progress bar is hidden on both outcomes.
        this.progressBar.setVisibility(View.GONE);
        this.barcodeImage.setImageBitmap(bitmap);
        this.barcodeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError() {
        this.progressBar.setVisibility(View.GONE);
        // The user may already have closed the dialog, so it is dismissed only while it shows.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // No toast once the fragment has left its activity.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), R.string.error_api, Toast.LENGTH_SHORT).show();
        }
    }
}
