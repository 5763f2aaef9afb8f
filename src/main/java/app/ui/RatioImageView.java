/*
 * ImageView sized from the width its parent offers: the width is the spec size minus horizontal
 * padding, and the height is that width divided by a ratio computed in dp. A non-zero aspectRatio
 * field makes the ratio the drawable's width over that target height; zero uses the drawable's own
 * width over height. The optional listener receives each computed height.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public final class RatioImageView extends ImageView {

    private int aspectRatio;
    private HeightListener listener;

    /**
     * 依輸入的高度與圖片寬度的比例來調整圖片的大小，此元素的寬度會依parent本身寬度來做調整
     * @param aspectRatio 用來計算比例的高度，像素單位；為 0 時改用圖片本身的寬高比例
     * @param listener 高度計算完成時通知
     */
    public RatioImageView(Context context, int aspectRatio, HeightListener listener) {
        super(context);
        this.aspectRatio = aspectRatio;
        this.listener = listener;
    }

    /**
     * This constructor leaves aspectRatio at 0 and listener null, so the drawable's own
     * proportions are used and nothing is notified.
     */
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * 寬度為 parent 寬度扣除左右 padding，高度依比例計算
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();

        if (d == null) {
            setMeasuredDimension(0, 0);
            return;
        }

        // The local aspectRatio first holds the density and then the final ratio; in the else
        // branch drawableDpWidth holds the density and vDpHeight the drawable's width in dp.
        float aspectRatio;
        float drawableDpWidth;
        float vDpHeight;
        if (this.aspectRatio != 0) {
            aspectRatio = ShopApplication.getAppResources().getDisplayMetrics().density;
            drawableDpWidth = d.getIntrinsicWidth() / aspectRatio;
            // Both sides are rounded to whole dp before dividing, so the ratio can differ slightly
            // from the raw pixel ratio.
            drawableDpWidth = Math.round(drawableDpWidth);
            vDpHeight = this.aspectRatio / aspectRatio;
            vDpHeight = Math.round(vDpHeight);
            // Example: density 2, a drawable 720 px wide and aspectRatio 400 give 360 dp over 200
            // dp, or 1.8; a 1080 px spec with no padding then measures 1080 by 600.
            aspectRatio = drawableDpWidth / vDpHeight;
        } else {
            drawableDpWidth = ShopApplication.getAppResources().getDisplayMetrics().density;
            vDpHeight = d.getIntrinsicWidth() / drawableDpWidth;
            vDpHeight = Math.round(vDpHeight);
            float drawableDpHeight = d.getIntrinsicHeight() / drawableDpWidth;
            drawableDpHeight = Math.round(drawableDpHeight);
            aspectRatio = vDpHeight / drawableDpHeight;
        }

        float hPadding = this.getPaddingLeft() + this.getPaddingRight();

        int fitWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        int calculateWidth = Math.round(fitWidth - hPadding);
        int calculateHeight = Math.round(calculateWidth / aspectRatio);
        setMeasuredDimension(calculateWidth, calculateHeight);

        // Called on every measure pass, so the listener may receive the same height more than
        // once.
        if (listener != null) {
            listener.onHeightChanged(calculateHeight);
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
