/*
 * Load listener for the member list view: content updates make the owner's submit button clickable
 * again. Once data loads, it adds the agreement entry for normal or VIP members and hides the
 * progress container.
 */
package app.ui;

import android.view.View;

final class ProgressCallbackHandler implements VipMemberListView.LoadListener
{
    private MemberZoneSettingFragment2 owner;

    ProgressCallbackHandler(MemberZoneSettingFragment2 parent)
    {
        this.owner = parent;
    }

    @Override
    public final void onContentUpdated(boolean warningViewVisibility)
    {
        this.owner.submitButton.setClickable(true);
    }

    @Override
    public final void onDataLoaded()
    {
        if (this.owner.isNormalOrVipMember())
        {
            VipMemberListView formView = this.owner.formView;
            // The adapter may not exist yet, in which case the agreement is skipped while the
            // progress container is still hidden.
            if (formView.adapter != null)
            {
                formView.adapter.addAgreement();
            }
        }

        this.owner.progressContainer.setVisibility(View.GONE);
    }
}
