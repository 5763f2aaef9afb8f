/*
 * A RelativeLayout row that inflates its own layout and offers setters for an icon, a text and an
 * optional trailing arrow. Every constructor goes through initView, so the child views are found
 * and the arrow drawable is installed before any setter can run.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ConsumeItemView extends RelativeLayout {

    private ImageView iconImage;
    private TextView consumeText;
    private ImageView arrowImage;

    public ConsumeItemView(Context context) {
        super(context);
        initView();
    }

    public ConsumeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConsumeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout becomes this view's child and the returned view is
        // this view itself, so the lookups below search the newly added children.
        View container = LayoutInflater.from(getContext())
                .inflate(R.layout.consume_item_layout, this, true);
        this.iconImage = (ImageView) container.findViewById(R.id.consume_icon);
        this.consumeText = (TextView) container.findViewById(R.id.consume_text);
        this.arrowImage = (ImageView) container.findViewById(R.id.consume_arrow_icon);

        // The arrow is drawn in code with a fixed colour instead of being loaded from resources.
        BackArrowDrawable backArrowDrawable = new BackArrowDrawable(Color.parseColor("#999999"));
        this.arrowImage.setImageDrawable(backArrowDrawable);
    }

    public void setIcon(int iconResId) {
        // Resources.getDrawable throws if the id does not name a drawable resource.
        Drawable iconRes = this.getContext().getResources().getDrawable(iconResId);
        this.iconImage.setImageDrawable(iconRes);
    }

    public void setArrowShow(boolean showArrow) {
        if (showArrow) {
            this.arrowImage.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
            this.arrowImage.setVisibility(View.GONE);
        }
    }

    public void setShopConsume(String text) {
        this.consumeText.setText(text);
    }

}
