/*
 * Handles the loaded notification data by building three message tabs: shop notices, member
 * notices and announcements. It installs a new pager adapter, links the tab strip to the pager,
 * updates the tab views, selects the tab given by the fragment's tabType and hides the progress
 * bar. It writes straight into MessageFragment's fields, so it must run after the fragment's
 * pager, tab strip and progress bar exist.
 */
package app.ui;

import android.view.View;

import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

final class NotifyTabsObserver extends BaseSubscriber {
    private MessageFragment fragment;

    NotifyTabsObserver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        // The emitted item must be a NotifyWrapper; any other type fails this cast.
        NotifyWrapper wrapper = (NotifyWrapper) o;

        String title1 = this.fragment.getString(R.string.notify_tabs_observer_string_2);
        String title2 = this.fragment.getString(R.string.notify_tabs_observer_string);
        String title3 = this.fragment.getString(R.string.notify_tabs_observer_string_3);

        // Tab order fixes the pager index, so tabType.value used below must match this order.
        ArrayList<MenuWrapper.TabInfo> tabs = new ArrayList();
        tabs.add(MessageFragment.createShopNotifyTab(this.fragment, NotifyMessageFragment.class.getName(), wrapper, title1));
        tabs.add(MessageFragment.createMemberNotifyTab(this.fragment, NotifyMessageFragment.class.getName(), wrapper, title2));
        tabs.add(MessageFragment.createAnnounceTab(this.fragment, ShopNoteFragment.class.getName(), wrapper, title3));

        this.fragment.adapter = new NotifyPagerAdapter(this.fragment.getActivity(), this.fragment.getChildFragmentManager(), tabs);
        this.fragment.viewPager.setAdapter(this.fragment.adapter);
        this.fragment.tabLayout.setViewPager(this.fragment.viewPager);
        MessageFragment.updateTabViews(this.fragment, tabs);
        // Done after the adapter and tab strip are in place, so the selected page exists.
        this.fragment.viewPager.setCurrentItem(this.fragment.tabType.value);
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
