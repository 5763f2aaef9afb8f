/*
 * Builds a white promotion card with elevation from the same inflated layout, whichever
 * constructor runs. It holds the item click listener that FreeGiftItemClickListener calls with a
 * gift's sale page id. That listener may stay null, and callers check for null before using it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class PromoteItemView extends RelativeLayout {

    /**
     * inflate with attach set to true returns the root passed in, so this field refers to this
     * view itself, not the layout's top child.
     */
    public View contentView;
    /**
     * Package-private so listeners in this package read it directly; null until
     * setOnPromoteItemClickListener is called.
     */
    ItemListenerHolder.ItemClickListener itemClickListener;

    public PromoteItemView(Context context) {
        super(context);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_item_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        // Elevation is in pixels, not dp, so the shadow is relatively smaller on dense screens.
        // ViewCompat ignores it before API 21.
        ViewCompat.setElevation(this, 6);
    }

    public PromoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_item_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this, 6);
    }

    public PromoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_item_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this, 6);
    }

    public void setOnPromoteItemClickListener(ItemListenerHolder.ItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
