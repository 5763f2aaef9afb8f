/*
 * Shows a three-tab strip (detail, discount, spec) inflated into a FrameLayout and reports each
 * click to a listener as index 0, 1 or 2. Clicking never changes the highlight by itself.
 * Appearance changes only through selectTab, which paints one tab with selectedColor and marks it
 * selected, and deselectAll, which resets every tab. Each constructor sets the two colour ints
 * before initViews, because initViews tints the tabs with unselectedColor. A selected index is
 * carried through instance state using the nested SavedState parcel.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.ShopApplication;
import app.ui.TintHelper;
import app.ui.SavedStateCreator2;

public class ProductTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Written only when state is restored and read only when state is saved. Defaults to 0.
     */
    private int selectedIndex;
    /**
     * Colour int used for the initial tint and for reset in deselectAll.
     */
    private int unselectedColor;
    /**
     * Colour int painted as the background of a tab passed to selectTab.
     */
    private int selectedColor;

    /**
     * Holds the tabs in the order detail, discount, spec. A tab's position here is the index used
     * by selectTab, setTab and onTabClick. It is filled by initViews during construction.
     */
    private ArrayList<TextView> tabViews;
    /**
     * While null, clicks are dropped silently.
     */
    @Nullable
    private OnTabClickListener tabClickListener;

    public ProductTabLayout(Context context) {
        super(context);
        ShopApplication.getAppResources();
        this.unselectedColor = -163920;
        ShopApplication.getAppResources();
        this.selectedColor = -693343;
        // Must follow the colour assignments, since initViews reads unselectedColor.
        this.initViews();
    }

    public ProductTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShopApplication.getAppResources();
        this.unselectedColor = -163920;
        ShopApplication.getAppResources();
        this.selectedColor = -693343;
        this.initViews();
    }

    public ProductTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShopApplication.getAppResources();
        this.unselectedColor = -163920;
        ShopApplication.getAppResources();
        this.selectedColor = -693343;
        this.initViews();
    }

    private void initViews() {
        // The layout is attached to this view, so its tab views become children of this
        // FrameLayout, and the returned view is the one searched for ids.
        View view = LayoutInflater.from(this.getContext())
                .inflate(R.layout.product_detail_tab, this, true);

        this.tabViews = new ArrayList<>(3);
        TextView buttonDetail = (TextView) view.findViewById(R.id.product_detail_tab_detail);
        TextView buttonDiscount = (TextView) view.findViewById(R.id.product_detail_tab_discount);
        TextView buttonSpec = (TextView) view.findViewById(R.id.product_detail_tab_spec);
        this.tabViews.add(buttonDetail);
        this.tabViews.add(buttonDiscount);
        this.tabViews.add(buttonSpec);

        buttonDetail.setOnClickListener(this);
        buttonDiscount.setOnClickListener(this);
        buttonSpec.setOnClickListener(this);

        // Every tab starts out with unselectedColor passed for both tint arguments.
        TintHelper.tintTextBackground(buttonDetail, this.unselectedColor, this.unselectedColor);
        TintHelper.tintTextBackground(buttonDiscount, this.unselectedColor, this.unselectedColor);
        TintHelper.tintTextBackground(buttonSpec, this.unselectedColor, this.unselectedColor);
    }

    /**
     * Sets the labels from string resources in list order: detail, discount, spec.
     */
    public void setTab(@StringRes int tab1, @StringRes int tab2, @StringRes int tab3) {
        ((TextView) this.tabViews.get(0)).setText(tab1);
        ((TextView) this.tabViews.get(1)).setText(tab2);
        ((TextView) this.tabViews.get(2)).setText(tab3);
    }

    @Override
    public void onClick(View v) {
        if (this.tabClickListener == null)
            return;

        // Maps the clicked view's id to its tab index. Ids other than the three tabs are ignored.
        switch(v.getId()) {
            case R.id.product_detail_tab_detail:
                this.tabClickListener.onTabClick(0);
                break;
            case R.id.product_detail_tab_discount:
                this.tabClickListener.onTabClick(1);
                break;
            case R.id.product_detail_tab_spec:
                this.tabClickListener.onTabClick(2);
                break;
            default:
                break;
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Indices at or beyond the size are ignored, but a negative index reaches get and throws.
     * Other tabs keep their state, so calling deselectAll first leaves a single tab highlighted.
     */
    public void selectTab(int index) {
        if (this.tabViews == null
                || this.tabViews.size() <= index)
            return;

        TextView tab = this.tabViews.get(index);
        tab.setBackgroundColor(this.selectedColor);
        tab.setSelected(true);
    }

    /**
     * Clears the selected flag on every tab and repaints its background with unselectedColor.
     */
    public void deselectAll() {
        if (this.tabViews == null)
            return;

        Iterator<TextView> iter = this.tabViews.iterator();
        while (iter.hasNext()) {
            TextView tab = iter.next();
            tab.setSelected(false);
            tab.setBackgroundColor(this.unselectedColor);
        }
    }

    /**
     * The cast assumes the state came from onSaveInstanceState. Only selectedIndex is restored;
     * tab highlights are not repainted here.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        selectedIndex = savedState.selectedIndex;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped first so the framework can restore it before
        // selectedIndex.
        SavedState ss = new SavedState(super.onSaveInstanceState());

        ss.selectedIndex = selectedIndex;

        return ss;
    }

    /**
     * The parcel holds the superclass state followed by one int, selectedIndex. The reading
     * constructor must read in that same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator2();
        int selectedIndex;

        /**
         * The byte argument is ignored. The call goes to the private reader constructor.
         */
        public SavedState(Parcel in, byte unused) {
            this(in);
        }

        private SavedState(Parcel in) {
            super(in);

            // Read after the superclass state to match the write order in writeToParcel.
            selectedIndex = in.readInt();
        }

        public SavedState(Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeInt(this.selectedIndex);
        }
    }

    /**
     * Receives 0 for detail, 1 for discount and 2 for spec.
     */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
