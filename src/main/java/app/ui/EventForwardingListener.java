/*
 * Turns a link click into a TextHolder2 event carrying the clicked text, posted on the default
 * EventBus for whichever subscriber takes that type.
 */
package app.ui;

import de.greenrobot.event.EventBus;

final class EventForwardingListener implements LinkTextView.LinkClickListener
{

    EventForwardingListener(EventHost eventHost)
    {

        this.host = eventHost;
    }

    private EventHost host;

    @Override
    public final void onLinkClick(String text)
    {

        EventBus.getDefault().post(new TextHolder2(text));
    }
}
