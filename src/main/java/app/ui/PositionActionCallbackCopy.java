/*
 * Switches the search result fragment to the list mode at the stored position once the dropdown
 * has finished dismissing.
 */
package app.ui;

final class PositionActionCallbackCopy implements SearchDropdownLayout.DismissCallback {
    private SearchResultFragment owner;
    private int position;

    PositionActionCallbackCopy(SearchResultFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        this.owner.switchListMode(this.position);
    }
}
