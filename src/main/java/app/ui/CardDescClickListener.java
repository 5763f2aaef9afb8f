/*
 * Opens the description dialog for the owning fragment's member card, passing the card's
 * Description text and the CardDesc type name.
 */
package app.ui;

import android.view.View;

final class CardDescClickListener implements View.OnClickListener {
    private MemberCardFragment owner;

    CardDescClickListener(MemberCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        DialogFactory.startDescription(this.owner.getActivity(), this.owner.cardData.Description, DescriptionFragment.DescType.CardDesc.toString());
    }
}
