/*
 * Hides the guest name and shop info texts when a flip starts with side FRONT and shows them again
 * when a flip ends with side BACK; any other side leaves them unchanged.
 */
package app.ui;

import android.view.View;

final class ViewVisibilityListener implements MemberCardView.CardRotateListener {

    private MemberCardViewHolder viewHolder;

    ViewVisibilityListener(MemberCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFlipStart(int side) {
        if (side == MemberCardView.CardSide.FRONT) {
            viewHolder.guestNameText.setVisibility(View.GONE);
            viewHolder.shopInfoText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFlipEnd(int side) {
        if (side == MemberCardView.CardSide.BACK) {
            viewHolder.guestNameText.setVisibility(View.VISIBLE);
            viewHolder.shopInfoText.setVisibility(View.VISIBLE);
        }
    }
}
