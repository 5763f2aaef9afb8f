/*
 * Card that shows how far a subtotal is from a target amount: a title, the remaining amount in
 * larger coloured text, the target amount, and a progress bar with the percentage reached.
 * initView inflates the layout and caches the child views, and setCondition then fills the texts
 * and bar from the two amounts.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ThresholdProgressView extends RelativeLayout {
    private ProgressBar progressBar;
    private TextView amountView;
    private TextView targetView;
    private TextView titleView;

    public ThresholdProgressView(Context context) {
        super(context);
        this.initView();
    }

    public ThresholdProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public ThresholdProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        // The two-argument inflate attaches the layout to this view, so the findViewById calls
        // below search its new children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.threshold_layout, this);
        View bg = findViewById(R.id.threshold_bg);
        bg.setBackgroundResource(R.drawable.threshold_bg);
        // 設定陰影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, hence the version check; older devices show no
            // shadow. The value is in pixels.
            bg.setElevation(10);
        }
        this.titleView = (TextView) findViewById(R.id.threshold_title);
        this.amountView = (TextView) findViewById(R.id.threshold_amount);
        this.progressBar = (ProgressBar) findViewById(R.id.threshold_progress);
        this.targetView = (TextView) findViewById(R.id.threshold_target);
    }

    public final void setTitle(String title) {

        this.titleView.setText(title);
    }

    public final void setCondition(double subTotal, double times) {

        int progress = 0;
        this.getContext();
        StringBuilder priceFormat = new StringBuilder().append("$");
        this.getContext();
        // The remaining amount never goes negative: subtotal 250 with target 1,000 shows $750,
        // subtotal 1,200 shows $0; %,.0f rounds to whole units and adds grouping separators for
        // the default locale.
        String differenceText = String.format(priceFormat.append("%,.0f").toString(),
                Math.max(0.0d, times - subTotal));
        // Only the difference is coloured and sized 20; the fixed strings on either side keep the
        // view's own style.
        ColoredText colorText = new ColoredText(new PlainText(differenceText), Color.parseColor("#ff9933"));
        Text sizedText = new SizedText(colorText, 20);
        TextView textView = this.amountView;

        CharSequence[] charSequenceArr = new CharSequence[3];
        this.getContext();
        charSequenceArr[0] = "\u5dee";
        charSequenceArr[1] = sizedText.getText();
        this.getContext();
        charSequenceArr[2] = "\u5143";
        textView.setText(TextUtils.concat(charSequenceArr));

        this.getContext();
        // The target is formatted without a currency sign; the sign comes from the fixed prefix
        // string.
        String differenceText1 = String.format("%,.0f", times);
        TextView textView2 = this.targetView;
        CharSequence[] charSequenceArr2 = new CharSequence[3];
        this.getContext();
        charSequenceArr2[0] = "\u6eff$";
        charSequenceArr2[1] = differenceText1;
        this.getContext();
        charSequenceArr2[2] = "\u5143\u53ef\u5347\u7b49";
        textView2.setText(TextUtils.concat(charSequenceArr2));

        // A zero target leaves progress at 0 instead of dividing by zero.
        if (times != 0.0d) {
            // Example: subtotal 250 and target 1,000 give 25; the cast truncates toward zero, and
            // a subtotal above the target gives more than 100, which ProgressBar clamps to its
            // maximum.
            progress = (int) ((subTotal * 100.0d) / times);
        }

        this.progressBar.setProgress(progress);
    }
}
