package app.ui;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;

public class CouponItemWrapper implements CouponInfo {
    public PhpCouponItem item;

    public CouponItemWrapper() {
    }

    /**
     * Reads dimension attrIndex from the attributes and sets it on the view in pixels; fallbackSp
     * is the fallback size in sp, used when the attribute is absent.
     */
    public static void setTextSizeFromAttr(TypedArray typedArray, TextView textView, int attrIndex, int fallbackSp) {
        float attrSize;
        float textSize = attrSize = typedArray.getDimension(attrIndex, -1.0f);
        // A missing attribute returns the -1.0f default, so this value is used as the "not set"
        // marker; the fallback is cast to int, dropping any fractional pixel.
        if (attrSize == -1.0f) {
            // no attribute value, fall back to the given size in sp
            textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fallbackSp, ShopApplication.getInstance().getResources().getDisplayMetrics());
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public CouponItemWrapper(PhpCouponItem item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        // Always zero; this wrapper holds a single item and reports no count.
        return 0;
    }

    @Override
    public PhpCouponItem getCouponItem() {
        return this.item;
    }
}
