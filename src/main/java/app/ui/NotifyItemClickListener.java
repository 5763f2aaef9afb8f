/*
 * Handles a tap on a notification message. It logs an analytics event with the message content as
 * its label, then opens whatever navigator the shared component returns for the message.
 */
package app.ui;

import com.torlanix.data.model.NotifyMessage;

final class NotifyItemClickListener implements OnItemActionListener {
    private NotifyMessageFragment fragment;

    NotifyItemClickListener(NotifyMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(Object item, int pos) {
        NotifyMessage message = (NotifyMessage)item;
        AnalyticsTracker.trackUserEvent(this.fragment.getString(R.string.notify_item_click_listener_string), this.fragment.getString(R.string.notify_item_click_listener_string_2), message.Content);
        Navigator nav = VersionInfo.getSharedComponent(this.fragment.getActivity()).forNotification(message);
        if(nav != null) {
            // Fragment navigators get addToBackStack set to true before launch. Other navigators
            // launch unchanged, and a null navigator opens nothing.
            if(nav instanceof FragmentNavigator) {
                ((FragmentNavigator)nav).addToBackStack = true;
                nav.launch(this.fragment.getActivity());
            } else {
                nav.launch(this.fragment.getActivity());
            }
        }

    }
}
