/*
 * Event holding a clicked sale-page item, the clicked view and an index; only the item has a
 * getter. The two-argument constructor leaves index at its default of 0.
 */
package com.torlanix.event.salepagelistevent;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

public class SalePageListClickEvent {

    private View mView;
    private SalePageShort mItem;
    private int index;

    /**
     * Delegates to the two-argument constructor first, then records the index.
     */
    public SalePageListClickEvent(SalePageShort sps, View view, int index){
        this(sps,view);
        this.index = index;
    }

    public SalePageListClickEvent(SalePageShort item, View view) {
        mItem = item;
        mView = view;
    }

    public SalePageShort getSalePageShort() {
        return mItem;
    }

}
