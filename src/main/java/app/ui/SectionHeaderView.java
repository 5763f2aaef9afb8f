/*
 * Builds a header row from an inflated layout holding a title text, a "more" text and an icon. Its
 * setters forward to those children. moreText and moreIcon are public, so callers can also change
 * them directly. All three constructors share initView, so the children exist before any setter is
 * called.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SectionHeaderView extends RelativeLayout {

    private View rootView;
    private TextView titleText;
    public TextView moreText;
    public View moreIcon;

    public SectionHeaderView(Context context) {
        super(context);
        initView();
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(11)
    public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Attaching to this view makes inflate return this view, so rootView is the header itself.
        rootView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.section_header_view_layout, this, true);
        titleText = (TextView) rootView.findViewById(R.id.text);
        moreText = (TextView) rootView.findViewById(R.id.more);
        moreIcon = rootView.findViewById(R.id.imageView);
    }

    /**
     * Takes a resource id, so it adds an overload beside View.setBackground(Drawable) instead of
     * replacing it. It sets this view's own background.
     */
    public void setBackground(int resid) {
        rootView.setBackgroundResource(resid);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMore(String more) {
        moreText.setText(more);
    }

    /**
     * Arguments are drawable resource ids, with 0 meaning no drawable. Relative placement puts
     * left at the start and right at the end, following the layout direction.
     */
    public void setMoreDrawable(final int left, final int top, final int right, final int bottom) {
        this.moreText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                left, top, right, bottom);
    }

    public void setMoreTintColor(int color) {
        TintHelper.setTextColorValue(moreText, color);
    }
}
