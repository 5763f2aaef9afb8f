/*
 * Two binders for a coupon's redemption details, each fed a PhpCouponUseStatus through a common
 * bind method. SerialNumberViewHolder labels the serial type and starts a BarcodeBitmapTask for
 * each serial slot up to the coupon's limit. Each task's callback is a
 * CouponUsedStatusViewHolder__2 built around this binder. Its container is hidden in the
 * constructor, and bind itself never makes it visible. FamiPortSerialViewHolder instead shows a
 * type label, an optional promo line and the first serial as plain text.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.torlanix.data.model.php.PhpCouponUseStatus;

public abstract class CouponUseStatusViewHolder {
    public abstract void bind(PhpCouponUseStatus status, CouponHelper couponHelper);

    public static final class SerialNumberViewHolder extends CouponUseStatusViewHolder {
        int serialLimit;
        int currentIndex = 0;
        View containerView;
        private TextView typeText;
        /**
         * There are three fixed slots, matching the loop below, which only handles serial indices
         * 1 to 3. Each barcode task is given its slot index.
         */
        ImageView barcodeImage1;
        ImageView barcodeImage2;
        ImageView barcodeImage3;
        TextView serialText1;
        TextView serialText2;
        TextView serialText3;

        public SerialNumberViewHolder(View view) {
            this.containerView = view;
            this.containerView.setVisibility(View.GONE);
            this.typeText = (TextView) view.findViewById(R.id.serial_type);
            this.barcodeImage1 = (ImageView) view.findViewById(R.id.serial_barcode_1);
            this.barcodeImage2 = (ImageView) view.findViewById(R.id.serial_barcode_2);
            this.barcodeImage3 = (ImageView) view.findViewById(R.id.serial_barcode_3);
            this.serialText1 = (TextView) view.findViewById(R.id.serial_number_1);
            this.serialText2 = (TextView) view.findViewById(R.id.serial_number_2);
            this.serialText3 = (TextView) view.findViewById(R.id.serial_number_3);
        }

        @Override
        public final void bind(PhpCouponUseStatus status, CouponHelper couponHelper) {
            this.serialLimit = status.coupon.serial_number_limit;
            String serialType = status.coupon.serial_number_origin_type;
            // Origin types are matched case-insensitively. "shop" and "shopsinglecode" share one
            // label, and every other type gets the second.
            if (serialType.toLowerCase().equals("shop") || serialType.toLowerCase().equals("shopsinglecode")) {
                ShopApplication.getAppResources();
                this.typeText.setText("\u514c\u63db\u689d\u78bc");
            } else {
                ShopApplication.getAppResources();
                this.typeText.setText("\u5168\u5bb6\u512a\u60e0\u689d\u78bc");
            }

            // Runs serial_number_limit times, but only indices 1 to 3 map to a serial field. A
            // limit of 5 starts three tasks and skips 4 and 5; a limit of 0 or less starts none.
            for (int index = 1; index <= status.coupon.serial_number_limit; index++) {
                switch (index) {
                    case 1:
                        showBarcode(status.coupon.serial_number1, status.coupon.serial_number_barcode_type, index);
                        break;
                    case 2:
                        showBarcode(status.coupon.serial_number2, status.coupon.serial_number_barcode_type, index);
                        break;
                    case 3:
                        showBarcode(status.coupon.serial_number3, status.coupon.serial_number_barcode_type, index);
                        break;
                }
            }
        }

        private void showBarcode(String code, String type, int index) {
            // After upper-casing, the type must name a zxing BarcodeFormat constant, so "code_128"
            // becomes CODE_128. Any other value makes valueOf throw IllegalArgumentException.
            BarcodeFormat format = BarcodeFormat.valueOf(type.toUpperCase());
            // The bitmap is the screen width wide and 150dp high in pixels; at density 3.0 that is
            // 450px.
            BarcodeBitmapTask task = new BarcodeBitmapTask(AppUtil.getScreenWidth(), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0F, ShopApplication.getAppResources().getDisplayMetrics())), format, index);
            // The callback is built around this holder, which gives it access to the slot views
            // and fields.
            task.callback = new CouponUsedStatusViewHolder__2(this);
            task.execute(new String[]{code});
        }
    }

    public static final class FamiPortSerialViewHolder extends CouponUseStatusViewHolder {
        private TextView typeText;
        private TextView serialText;
        private TextView promoText;

        public FamiPortSerialViewHolder(View view) {
            this.typeText = (TextView) view.findViewById(R.id.famiport_serial_type);
            this.promoText = (TextView) view.findViewById(R.id.promo_text);
            this.serialText = (TextView) view.findViewById(R.id.famiport_serial_number);
        }

        @Override
        public final void bind(PhpCouponUseStatus status, CouponHelper couponHelper) {
            String typeLabel;
            // Sets a first label from the origin type, which the check below then overwrites. The
            // final label therefore depends only on whether the type is "familyfamiport".
            if (status.coupon.serial_number_origin_type.toLowerCase().equals("torlanix")) {
                ShopApplication.getAppResources();
                typeLabel = "\u514c\u63db\u5e8f\u865f";
            } else {
                ShopApplication.getAppResources();
                typeLabel = "\u5168\u5bb6FamiPort";
            }
            this.typeText.setText(typeLabel);
            // Only this origin type reveals the promo line.
            if (status.coupon.serial_number_origin_type.toLowerCase().equals("familyfamiport")) {
                this.typeText.setText("\u5168\u5bb6FamiPort");
                this.promoText.setText("\u7d05\u5229Pin\u78bc");
                this.promoText.setVisibility(View.VISIBLE);
            } else {
                this.typeText.setText("\u514c\u63db\u5e8f\u865f");
            }

            // Only the first serial is shown, as text; this binder draws no barcode.
            this.serialText.setText(status.coupon.serial_number1);
        }
    }
}
