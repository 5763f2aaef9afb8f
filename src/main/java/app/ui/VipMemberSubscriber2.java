/*
 * Puts loaded VIP member data into the view. It stores the members and city areas and gives the
 * adapter the view's container. When at least one member exists, it binds them and tells the
 * listener.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemData;

final class VipMemberSubscriber2 extends BaseSubscriber {
    private VipMemberListView view;

    VipMemberSubscriber2(VipMemberListView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onNext(Object t) {
        VipMemberItemData itemData = (VipMemberItemData)t;

        if ((itemData != null) && (itemData.getDatum() != null))
        {
            this.view.members = itemData.getDatum().getMembers();
            this.view.cityAreas = itemData.getDatum().getCityAreas();

            this.view.adapter.container = this.view.container;

            if (view.members.size() > 0)
            {
                this.view.adapter.bindItems(this.view.members, this.view.cityAreas);
                // The listener gets onContentUpdated(true) before onDataLoaded; with an empty
                // member list neither is called.
                this.view.listener.onContentUpdated(true);
                this.view.listener.onDataLoaded();
            }
        }
    }
}
