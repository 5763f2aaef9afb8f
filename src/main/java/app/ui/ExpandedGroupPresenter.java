/*
 * Sizes and drives a dialog window that lists city areas in an expandable list. The window height
 * comes from the measured natural heights of every group row, the rows of the one expanded group
 * and a spacer view, capped at 400 density-independent pixels. GroupCollapseListener calls this
 * sizing again after a collapse. selectAndExpand moves the list to a stored area using
 * CityAreaManager, and a static holder keeps a dialog so dismissDialog can close it.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.torlanix.data.model.newo2o.CityAreaListRoot;

public final class ExpandedGroupPresenter
{
    /**
     * Shared by every instance; it holds whichever dialog was last stored, and dismissDialog acts
     * on that one.
     */
    public static DialogHolder dialogHolder = new DialogHolder();
    public final Context context;
    public CityAreaListRoot root;
    public int position;
    public int area2;

    public ExpandedGroupPresenter(Context context, CityAreaListRoot root, int position, int area2)
    {
        this.context = context;
        this.root = root;
        this.position = position;
        this.area2 = area2;
    }

    /**
     * A selectedGroupPosition of -1 counts group rows only. The cap is compared in dp but applied
     * in pixels: at density 2, content of 1000 px is 500 dp, over 400, so the height becomes 800
     * px, while content of 600 px is 300 dp and stays 600 px.
     */
    public void adjustWindowHeight(final Context context,
                                          final ExpandableListView listView,
                                          final CityAreaExpandableAdapter adapter,
                                          final View spacerView,
                                          final Window window,
                                          int selectedGroupPosition)
    {
        int visibleListViewHeight = measureListHeight(listView, adapter, selectedGroupPosition);

        // Unspecified specs on both axes give the spacer its natural height, unconstrained by the
        // window.
        spacerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int otherPartsHeight = spacerView.getMeasuredHeight();

        int totalDesiredContentHeight = visibleListViewHeight + otherPartsHeight;

        WindowManager.LayoutParams lp = window.getAttributes();

        float visualDensity = context.getResources().getDisplayMetrics().density;

        float requestedVirtualHeight = totalDesiredContentHeight / visualDensity;

        float maxVisualHeight = 400F;

        if (requestedVirtualHeight > maxVisualHeight)
        {
            lp.height = (int) (context.getResources().getDisplayMetrics().density * 400F);
        } else
        {
            lp.height = totalDesiredContentHeight;
        }

        window.setAttributes(lp);
    }

    private static int measureListHeight(ExpandableListView listView, CityAreaExpandableAdapter adapter, int selectedGroupPosition)
    {
        int desiredHeight = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++)
        {
            View v = adapter.getGroupView(i, false, null, listView);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            desiredHeight+=  v.getMeasuredHeight();
        }

        // Returning here for -1 means no children are requested for a group position that does not
        // exist.
        if (selectedGroupPosition == -1)
            return desiredHeight;

        for (int i = 0; i < adapter.getChildrenCount(selectedGroupPosition); i++)
        {
            View v = adapter.getChildView(selectedGroupPosition,i,false,null, listView);
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            desiredHeight += v.getMeasuredHeight();
        }
        return desiredHeight;
    }

    public static void selectAndExpand(ExpandableListView listView, CityAreaExpandableAdapter adapter, int directParentOfLeaf, int parentType)
    {
        // Creates the shared manager on first use so the lookup below never meets a null instance.
        if (CityAreaManager.instance == null)
            CityAreaManager.instance = new CityAreaManager();

        CityAreaManager areaManager = CityAreaManager.instance;

        // Index 0 holds the group position and index 1 the child position; -1 in the child slot
        // means only the group row is selected.
        final int[] areaIndexPositions = areaManager.findAreaPosition(directParentOfLeaf, parentType);

        int groupPosition = areaIndexPositions[0];

        int childPosition = areaIndexPositions[1];

        if (childPosition == -1)
        {
            listView.setSelection(groupPosition);

            return;
        }

        listView.setSelectedChild(groupPosition, childPosition, true);

        if (adapter.getChildrenCount(groupPosition) > 0)
        {
            adapter.expandableListView.expandGroup(groupPosition);

            // Recording the expanded group here lets GroupClickListener collapse it when another
            // group is opened.
            adapter.selectedGroupPosition = groupPosition;
        }
    }

    public static void dismissDialog() {
        if (dialogHolder.dialog != null)
            dialogHolder.dialog.dismiss();
    }

    public static final class DialogHolder {
        public DialogInterface dialog;
    }
}
