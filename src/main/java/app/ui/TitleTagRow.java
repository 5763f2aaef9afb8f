/*
 * Row showing a coloured tag and a title, with left and right arrows. Clicks are routed to an
 * ECouponActions strategy. The arrows, through LeftArrowListener and RightArrowListener, call
 * showPrevious and showNext, and a click elsewhere on the row calls showDetail. Until
 * setClickStrategy is called, every click is ignored. The arrow and text views come from the
 * inflated layout, so every setter relies on initViews having found them.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleTagRow extends RelativeLayout implements View.OnClickListener {
    private TextView tagView, titleView;
    private ImageView leftArrow, rightArrow;
    /**
     * Package-private so the arrow listeners can read it at click time, which means a later
     * setClickStrategy takes effect at once.
     */
    ECouponActions clickStrategy;

    public TitleTagRow(Context context) {
        super(context);
        initViews();
    }

    public TitleTagRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_title_tag_row, this, true);
        setMinimumHeight(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, ShopApplication.getAppResources().getDisplayMetrics())));
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        // 10 dp of padding on the left and 16 dp on the right, none vertically.
        setPadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ShopApplication.getAppResources().getDisplayMetrics())), 0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ShopApplication.getAppResources().getDisplayMetrics())), 0);
        tagView = (TextView) findViewById(R.id.custom_title_tag_tagview);
        // The title is looked up by the design library's title id, so the layout must use that id.
        titleView = (TextView) findViewById(android.support.design.R.id.title);
        leftArrow = (ImageView) findViewById(R.id.custom_title_tag_left_arrow);
        leftArrow.setOnClickListener(new LeftArrowListener(this));
        rightArrow = (ImageView) findViewById(R.id.custom_title_tag_right_arrow);
        rightArrow.setOnClickListener(new RightArrowListener(this));
        // The arrows have their own click listeners, so their clicks are not delivered here.
        setOnClickListener(this);
    }

    public final void setLeftArrowVisibility(int visibility) {
        leftArrow.setVisibility(visibility);
    }

    public final void setRightArrowVisibility(int visibility) {
        rightArrow.setVisibility(visibility);
    }

    public final void setTagTextColor(int color) {
        tagView.setTextColor(color);
    }

    public final void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    @TargetApi(16)
    public final void setTagColors(int color, int strokeColor) {
        // mutate gives this row its own copy of the drawable's state, so recolouring does not
        // change the shared resource used elsewhere.
        GradientDrawable shape = (GradientDrawable) getResources().getDrawable(R.drawable.tag_gradient_drawable).mutate();
        shape.setColor(color);
        // The stroke width is 2 px, not scaled for density.
        shape.setStroke(2, strokeColor);

        // setBackground exists from API 16; older versions use the older setter.
        if (Build.VERSION.SDK_INT >= 16) {
            tagView.setBackground(shape);
        } else {
            tagView.setBackgroundDrawable(shape);
        }
    }

    public final void setTagText(String tag) {
        tagView.setText(tag);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setClickStrategy(ECouponActions clickStrategy) {
        this.clickStrategy = clickStrategy;
    }

    @Override
    public final void onClick(View v) {
        if (clickStrategy != null) {
            clickStrategy.showDetail();
        }
    }
}
