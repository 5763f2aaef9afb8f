/*
 * Records the clicked group's id and type on the shared adapter, then posts a store-tree event
 * carrying those two values; each listener is bound to one group position when it is created.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

final class CityAreaClickListener implements View.OnClickListener {
    private CityAreaExpandableAdapter owner;
    private int position;

    CityAreaClickListener(CityAreaExpandableAdapter adapter, int i) {
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        // The position is fixed at construction, so the lookup reads whichever item sits at that
        // index in groups when the click happens.
        this.owner.selectedAreaId = ((CityAreaListDataList) this.owner.groups.get(position)).getId();
        this.owner.selectedAreaType = ((CityAreaListDataList) this.owner.groups.get(position)).getType();

        CityAreaExpandableAdapter.postStoreTreeEvent(this.owner.selectedAreaId, this.owner.selectedAreaType);
    }
}
