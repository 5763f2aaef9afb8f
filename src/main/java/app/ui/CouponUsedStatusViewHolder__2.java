/*
 * Receives each barcode bitmap from BarcodeBitmapTask and writes it, with its serial number, into
 * the matching text and image slot of the shared SerialNumberViewHolder. That holder's
 * currentIndex is one counter for all callbacks of the holder, and serialLimit sets when the
 * section is shown.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

/**
 * Fills one barcode slot (1 to 3) of the coupon use-status serial section once its bitmap is ready.
 * The section becomes visible after serialLimit callbacks have arrived.
 */
@SuppressWarnings("deprecation")
final class CouponUsedStatusViewHolder__2 implements BarcodeBitmapTask.BitmapReadyCallback {
    private CouponUseStatusViewHolder.SerialNumberViewHolder holder;

    CouponUsedStatusViewHolder__2(CouponUseStatusViewHolder.SerialNumberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapReady(Bitmap barcodeBitmap, String serialNumber, int position) {
        CouponUseStatusViewHolder.SerialNumberViewHolder viewHolder = holder;
        // A null bitmap leaves that slot's views untouched; only the counter below moves.
        if (barcodeBitmap != null) {
            // Positions outside 1 to 3 fill no slot but still count toward serialLimit.
            switch (position) {
                case 1:
                    showSlot(viewHolder.serialText1, viewHolder.barcodeImage1, barcodeBitmap, serialNumber);
                    break;
                case 2:
                    showSlot(viewHolder.serialText2, viewHolder.barcodeImage2, barcodeBitmap, serialNumber);
                    break;
                case 3:
                    showSlot(viewHolder.serialText3, viewHolder.barcodeImage3, barcodeBitmap, serialNumber);
                    break;
                default:
                    break;
            }
        }
        // Every callback counts, so the section still appears when one barcode failed.
        viewHolder.currentIndex++;
        // This is an equality test: if currentIndex starts at 0 and serialLimit is 3, the third
        // callback shows the container, whatever order the positions arrive in.
        if (viewHolder.serialLimit == viewHolder.currentIndex) {
            viewHolder.containerView.setVisibility(View.VISIBLE);
        }
    }

    private static void showSlot(android.widget.TextView text, android.widget.ImageView image, Bitmap bitmap, String serialNumber) {
        text.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        text.setText(serialNumber);
        // setBackground exists from API 16 on; older releases take the deprecated
        // setBackgroundDrawable, which the class-level SuppressWarnings covers.
        if (Build.VERSION.SDK_INT >= 16) {
            image.setBackground(new BitmapDrawable(image.getResources(), bitmap));
        } else {
            image.setBackgroundDrawable(new BitmapDrawable(image.getResources(), bitmap));
        }
    }
}
