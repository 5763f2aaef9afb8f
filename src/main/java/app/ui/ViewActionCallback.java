/*
 * Load listener for the member-zone settings screen: a content update re-enables the action
 * button, and finished loading adds the agreement entry for normal members and hides the progress
 * container.
 */
package app.ui;

import android.view.View;

final class ViewActionCallback implements VipMemberListView.LoadListener
{
    private MemberZoneSettingFragment owner;

    ViewActionCallback(MemberZoneSettingFragment memberZoneSettingFragment)
    {
        this.owner = memberZoneSettingFragment;
    }

    public final void onContentUpdated(boolean updated)
    {
        this.owner.actionButton.setClickable(true);
    }

    /**
     * 通知會員資料區塊的資料內容已更新完畢，並移除等待進度顯示畫面
     */
    public final void onDataLoaded()
    {
        if (this.owner.isNormalMember())
        {
            VipMemberListView memberCardView = this.owner.memberCardView;
            // If the adapter does not exist yet, no agreement is added, but the progress container
            // is still hidden below.
            if (memberCardView.adapter != null)
            {
                memberCardView.adapter.addAgreement();
            }
        }

        this.owner.presentContainer.setVisibility(View.GONE);
    }
}
