package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.product.SalePageWrapper;

import java.util.ArrayList;

public class SalePageData2 {

    public SalePageWrapper salePageWrapper;

    /**
     * Splits a bitmap at row h into a top piece (rows 0 to h) and a bottom piece (rows h to the
     * end), each w by h. With a 100-high source and h 50, both halves match one to one. The source
     * is recycled, so callers must not use it afterwards.
     */
    public static Bitmap[] splitBitmap(Bitmap bitmap, int h, int w) {
        // Create a bitmap to hold the top part
        Bitmap topHalf = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Create a bitmap to hold the bottom half
        Bitmap bottomHalf = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Create a canvas with the top bitmap
        Canvas tempCanvas = new Canvas(topHalf);
        // Create a canvas with the bottom bitmap
        Canvas tempCanvas2 = new Canvas(bottomHalf);

        // Define a rectangle that contains the top half of the source
        // bitmap
        Rect topRect = new Rect(0, 0, w, h);
        // Define a rectangle that contains the bottom half of the source
        // bitmap
        Rect bottomRect = new Rect(0, h, w, bitmap.getHeight());
        // Define a rectangle to draw the bitmap to
        Rect drawedRect = new Rect(0, 0, w, h);

        // Draw top part of imageBitmap to tempCanvas
        tempCanvas.drawBitmap(bitmap, topRect, drawedRect, null);
        // Draw bottom part of imageBitmap to tempCanvas2
        tempCanvas2.drawBitmap(bitmap, bottomRect, drawedRect, null);

        // Clean up
        bitmap.recycle();

        return new Bitmap[] { topHalf, bottomHalf };
    }

    public SalePageData2() {

    }

    public SalePageData2(SalePageWrapper spData) {
        salePageWrapper = spData;
    }

    /**
     * Wraps a SalePageWrapper; all getters index the wrapper's lists directly, so a bad position
     * throws and a missing wrapper gives a NullPointerException.
     */
    public String getSpecName(int position) {
        return salePageWrapper.payProfileTypeDefList
                .get(position);
    }

    public String getShippingProfileType(int position) {
        return salePageWrapper.shippingTypeList.get(position).ShippingProfileTypeDef;
    }

    public String getDisplayString(int position) {
        return salePageWrapper.shippingTypeList.get(position).DisplayString;
    }

    /**
     * Returns the installment list, not the shipping type list.
     */
    public ArrayList<InstallmentShopInstallmentList> getShippingProfiles() {
        return salePageWrapper.installmentList;
    }

    public int getSpecCount() {
        return salePageWrapper.payProfileTypeDefList.size();
    }

    public int getShippingProfileCount() {
        return salePageWrapper.shippingTypeList.size();
    }
}
