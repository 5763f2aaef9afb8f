package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A shipping or payment row that can expand to show its detail view. A tap collapses every row in
 * the same container, through the Collapsible, and then opens this one unless it was already open.
 * Subclasses set detailView and arrowView once their layout is inflated.
 */
public class ShippingRow extends LinearLayout implements View.OnClickListener {

    /**
     * Owner of a container of rows that can close all of them at once.
     */
    public interface Collapsible {
        void collapseAll();
    }

    public View detailView;
    public View arrowView;
    private Collapsible clickedListener;

    public ShippingRow(Context context) {
        super(context);
    }

    public ShippingRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setClickedListener(Collapsible listener) {
        this.clickedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a subclass has set detailView, because there is nothing to
        // toggle.
        if (detailView == null) {
            return;
        }
        // Read before collapseAll, which also closes this row. Reading it afterwards would reopen
        // an open row at once.
        boolean wasOpen = detailView.getVisibility() == View.VISIBLE;
        if (clickedListener != null) {
            clickedListener.collapseAll();
        } else if (wasOpen) {
            // With no Collapsible the row closes itself. With one, collapseAll is relied on to
            // close it.
            detailView.setVisibility(View.GONE);
            if (arrowView != null) {
                // 0 degrees is the closed arrow and 180 the open one, each turned over 250 ms.
                arrowView.animate().rotation(0.0f).setDuration(250L).start();
            }
        }
        // An open row is only closed here, so tapping it again leaves every row shut.
        if (!wasOpen) {
            detailView.setVisibility(View.VISIBLE);
            if (arrowView != null) {
                arrowView.animate().rotation(180.0f).setDuration(250L).start();
            }
        }
    }
}
