/*
 * Builds its single child in code: a full-width recycler view with a divider decoration, stacked
 * vertically. The view itself receives row actions through onItemAction and passes only the tapped
 * item on to the listener, if one is set.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * Content of the applicable-activity dialog: a list of the activities that apply to a product,
 * separated by thin dividers. A tapped row is passed to the activity click listener.
 */
public class ApplicableActivityView extends LinearLayout
        implements OnItemActionListener<ProductApplicableActivityDetailModel> {

    public RecyclerView recyclerView;
    private ActivityClickListener activityClickListener;

    public ApplicableActivityView(Context context) {
        super(context);
        // Both constructors run the same init, so the view is built the same way whether it is
        // created in code or inflated from a layout.
        init(context);
    }

    public ApplicableActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setId(R.id.recycler_view);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        // Wrap-content height lets the list take only as much height as its rows need.
        addView(this.recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnActivityClickListener(ActivityClickListener listener) {
        this.activityClickListener = listener;
    }

    @Override
    public void onItemAction(ProductApplicableActivityDetailModel item, int position) {
        // The position is not passed on, and with no listener set a tap does nothing.
        if (this.activityClickListener != null) {
            this.activityClickListener.onActivityClick(item);
        }
    }

    public interface ActivityClickListener {
        void onActivityClick(ProductApplicableActivityDetailModel activity);
    }
}
