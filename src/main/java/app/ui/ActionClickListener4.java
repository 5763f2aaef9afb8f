/*
 * Click handler that opens the member card dialog through DialogFactory.startMemberCard. It takes
 * its context from the holder's detail text view and passes the item's tier and card data.
 */
package app.ui;

import android.view.View;

final class ActionClickListener4 implements View.OnClickListener
{
    private MemberCardInfo2 item;
    private MemberCardViewHolder parent;

    ActionClickListener4(MemberCardViewHolder parent, MemberCardInfo2 item)
    {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        DialogFactory.startMemberCard(this.parent.detailText.getContext(), this.item.memberTier, this.item.memberCardData);
    }
}
