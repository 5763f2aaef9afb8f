/*
 * A layout showing the options of one SKU property, chained to later groups through
 * SkuPropertyMap.Notifier. notifyNext clears the highlights, picks a selection, calls the
 * callback's select(), then passes the notification down the chain. After a user click, the
 * one-shot clicked flag makes it only restore the highlight. Otherwise the last group in the
 * chain, the one with no next notifier, checks each option's SKU in SkuPropertyMap, hiding or
 * disabling options and selecting the first sellable one, while earlier groups select their first
 * enabled option.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanix.data.model.salepage.SKUPropertySet;

import java.util.List;

public class SkuPropertyGroup extends LinearLayout implements SkuPropertyMap.Notifier {
    public LinearLayout container;
    public int width;
    /**
     * Available screen width from ScreenWidthHelper. width starts equal to it.
     */
    public int defaultWidth;
    public SkuPropertyAdapter adapter;
    /**
     * Returned by the isSelected override, so callers see this flag rather than the view's own
     * selected state.
     */
    public boolean selected = false;
    public SkuPropertyMap salePageSKUHelper;
    public String propName;
    public Context context;

    /**
     * Builds the label from the groups' current propName values and applies the choice. It must be
     * set before notifyNext runs.
     */
    private SkuPropertyMap.SkuOption callback;
    /**
     * One-shot flag, reset by the next notifyNext.
     */
    private boolean clicked;
    /**
     * Null marks this group as the last in the chain. That group alone performs the stock checks.
     */
    private SkuPropertyMap.Notifier nextNotifier;

    public SkuPropertyGroup(Context context) {
        super(context);
        this.defaultWidth = new ScreenWidthHelper(context).getAvailableWidth();
        this.width = this.defaultWidth;

    }

    public SkuPropertyGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultWidth = new ScreenWidthHelper(context).getAvailableWidth();
        this.width = this.defaultWidth;
        this.context = context;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setAdapter(SkuPropertyAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSalePageSKUHelper(SkuPropertyMap salePageSKUHelper) {
        this.salePageSKUHelper = salePageSKUHelper;
    }

    /**
     * Only one level deep: clears the children of each direct child ViewGroup, where the option
     * buttons are expected to live. Views placed directly in this layout are not touched.
     */
    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) childView).getChildCount(); k++) {
                    ((ViewGroup) childView).getChildAt(k).setSelected(false);
                }
            }
        }
    }

    @Override
    public void setNextNotifier(SkuPropertyMap.Notifier nextNotifier) {
        this.nextNotifier = nextNotifier;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public final void notifyNext() {
        this.clearSelection();

        boolean isSelectFirstItem = false;
        // Click path: the flag is consumed so the next notification runs a full refresh. The last
        // group highlights the option whose tag ends the callback's label; other groups highlight
        // the option whose tag equals propName.
        if (clicked) {
            clicked = false;
            List<View> items = this.adapter.getItems();
            String selected = propName;
            for (View item : items) {
                if (nextNotifier == null) {
                    if (callback.getLabel().endsWith(item.getTag().toString())) {
                        item.setSelected(true);
                        break;
                    }
                } else {
                    if (item.getTag().toString().equals(selected)) {
                        item.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            List<View> items = this.adapter.getItems();
            String selected = null;
            for (View item : items) {
                // propName is set to each tag in turn so that callback.getLabel() builds the label
                // for that option, and the label is then looked up as a SKU.
                if (nextNotifier == null) {
                    setPropName(item.getTag().toString());
                    String label = callback.getLabel();
                    SKUPropertySet sku = salePageSKUHelper.findSkuSet(label);
                    if (sku != null && sku.IsShow) {
                        item.setVisibility(VISIBLE);
                        // A label missing from skuIndexByKey is passed on as index -1.
                        int qty = salePageSKUHelper.getSellableQty(salePageSKUHelper.skuIndexByKey.get(label) != null ? salePageSKUHelper.skuIndexByKey.get(label) : -1);
                        if (qty <= 0) {
                            item.setSelected(false);
                            item.setEnabled(false);
                        } else {
                            item.setEnabled(true);
                            // Only the first sellable option is selected; later sellable ones are
                            // just enabled. Example: tags A, B, C with quantities 0, 2, 5 leave A
                            // disabled, B selected and C enabled.
                            if (!isSelectFirstItem) {
                                selected = item.getTag().toString();
                                isSelectFirstItem = true;
                                item.setSelected(true);
                            }
                        }
                    } else {
                        item.setSelected(false);
                        item.setEnabled(false);
                        item.setVisibility(GONE);
                    }
                } else {
                    // Earlier groups pick the first option still enabled from previous passes, set
                    // propName to its tag and stop. Later options keep their state.
                    if (isSelectFirstItem) {
                        continue;
                    }

                    if (item.isEnabled()) {
                        isSelectFirstItem = true;
                        item.setSelected(true);
                        item.setEnabled(true);
                        setPropName(item.getTag().toString());
                        break;
                    }
                }
            }
            // The loop leaves propName at the last tag tried, so it is set back to the chosen one.
            // If nothing was sellable, propName stays at that last tag.
            if (nextNotifier == null && isSelectFirstItem) {
                setPropName(selected);
            }
        }

        // Runs on both paths, after the selection is in place and before later groups refresh.
        callback.select();

        if (this.nextNotifier != null) {
            this.nextNotifier.notifyNext();
        }
    }

    public void setCallback(SkuPropertyMap.SkuOption callback) {
        this.callback = callback;
    }
}
