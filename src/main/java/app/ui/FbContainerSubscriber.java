/*
 * Subscriber that casts each emitted value to FBContainer and hands it to its FanPageFragment
 * through a static accessor.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBContainer;

final class FbContainerSubscriber extends BaseSubscriber {
    private FanPageFragment owner;

    FbContainerSubscriber(FanPageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        FBContainer client = (FBContainer) obj;
        FanPageFragment.access$2800(this.owner, client);
    }
}
