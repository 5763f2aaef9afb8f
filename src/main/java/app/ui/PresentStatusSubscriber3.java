/*
 * Passes a present-status result to MemberZoneSettingFragment.updatePresentStatus, using the
 * fragment reachable through the presenter's outer field.
 */
package app.ui;

import com.torlanix.data.model.memberzone.PresentStatus;

final class PresentStatusSubscriber3 extends BaseSubscriber<PresentStatus> {

    private PresentStatusSubscriber presenter;

    PresentStatusSubscriber3(PresentStatusSubscriber presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(PresentStatus presentStatus) {
        MemberZoneSettingFragment.updatePresentStatus(this.presenter.outer, presentStatus);
    }
}
