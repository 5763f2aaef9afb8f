/*
 * Receives the trace count and shows it as the badge of the first SideBarTraceItem row, so for
 * example 3 becomes the text "3", then redraws the menu; with no such row nothing changes.
 */
package app.ui;

final class BadgeCountObserver extends BaseSubscriber
{
    private SideBarFragment fragment;
    BadgeCountObserver(SideBarFragment frag) {
        super();
        this.fragment = frag;
    }

    @Override
    public final void onNext(Object result) {

        int badgeCount = (Integer)result;

        SideBarItemFinder menuAdapter = fragment.menuAdapter;
        int traceItemIdx = -1;
        for (int i = 0; i < menuAdapter.items.size(); i++) {
            if (menuAdapter.items.get(i) instanceof SideBarTraceItem) {
                traceItemIdx = i;
                break;
            }
        }
        if (traceItemIdx >= 0) {
            ((SideBarItem2) fragment.items.get(traceItemIdx)).setBadge(
                String.valueOf(badgeCount));

            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
