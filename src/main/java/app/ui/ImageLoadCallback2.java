/*
 * Receives barcode bitmaps for a coupon's serial numbers and fills one of three serial and barcode
 * slots in the view holder. position selects the slot: 1, 2 or 3. Any other value fills nothing
 * but is still counted. Every callback advances the holder's counter, whether or not a bitmap
 * arrived. The container becomes visible only when the counter equals serialLimit, so the whole
 * block appears together once every expected result has come in.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

@SuppressWarnings("deprecation")
final class ImageLoadCallback2 implements BarcodeBitmapTask.BitmapReadyCallback {
    private CouponUseStatusViewHolder.SerialNumberViewHolder holder;

    ImageLoadCallback2(CouponUseStatusViewHolder.SerialNumberViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapReady(Bitmap barcodeBitmap, String serialNumber, int position) {
        CouponUseStatusViewHolder.SerialNumberViewHolder viewHolder = holder;
        // A null bitmap leaves its slot hidden but still falls through to the counter below, so a
        // missing barcode does not stop the count from reaching serialLimit.
        if (barcodeBitmap != null) {
            boolean jellyBeanOrHigher;
            switch (position) {
                case 1:
                    viewHolder.serialText1.setVisibility(View.VISIBLE);
                    viewHolder.barcodeImage1.setVisibility(View.VISIBLE);
                    viewHolder.serialText1.setText(serialNumber);
                    // setBackground exists from API level 16. Older devices use
                    // setBackgroundDrawable, whose deprecation warning the class-level
                    // SuppressWarnings covers.
                    jellyBeanOrHigher = Build.VERSION.SDK_INT >= 16;
                    if (jellyBeanOrHigher) {
                        viewHolder.barcodeImage1.setBackground(null);
                        viewHolder.barcodeImage1.setBackground(new BitmapDrawable(barcodeBitmap));
                    } else {
                        viewHolder.barcodeImage1.setBackgroundDrawable(null);
                        viewHolder.barcodeImage1.setBackgroundDrawable(new BitmapDrawable(barcodeBitmap));
                    }
                    break;
                case 2:
                    viewHolder.serialText2.setVisibility(View.VISIBLE);
                    viewHolder.barcodeImage2.setVisibility(View.VISIBLE);
                    viewHolder.serialText2.setText(serialNumber);
                    jellyBeanOrHigher = Build.VERSION.SDK_INT >= 16;
                    if (jellyBeanOrHigher) {
                        viewHolder.barcodeImage2.setBackground(null);
                        viewHolder.barcodeImage2.setBackground(new BitmapDrawable(barcodeBitmap));
                    } else {
                        viewHolder.barcodeImage2.setBackgroundDrawable(null);
                        viewHolder.barcodeImage2.setBackgroundDrawable(new BitmapDrawable(barcodeBitmap));
                    }
                    break;
                case 3:
                    viewHolder.serialText3.setVisibility(View.VISIBLE);
                    viewHolder.barcodeImage3.setVisibility(View.VISIBLE);
                    viewHolder.serialText3.setText(serialNumber);
                    jellyBeanOrHigher = Build.VERSION.SDK_INT >= 16;
                    if (jellyBeanOrHigher) {
                        viewHolder.barcodeImage3.setBackground(null);
                        viewHolder.barcodeImage3.setBackground(new BitmapDrawable(barcodeBitmap));
                    } else {
                        viewHolder.barcodeImage3.setBackgroundDrawable(null);
                        viewHolder.barcodeImage3.setBackgroundDrawable(new BitmapDrawable(barcodeBitmap));
                    }
                    break;
            }
        }
        // Example: if currentIndex starts at 0 and serialLimit is 3, callbacks for positions 1, 2
        // and 3 raise it to 3, and the container is shown on the third callback.
        viewHolder.currentIndex++;
        if (viewHolder.serialLimit == viewHolder.currentIndex) {
            viewHolder.containerView.setVisibility(View.VISIBLE);
        }
    }
}
