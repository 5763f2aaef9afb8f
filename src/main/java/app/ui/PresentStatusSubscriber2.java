/*
 * Subscriber that receives a PresentStatus and passes it, with the fragment held by the given
 * ReturnCodeSubscriber6, to MemberZoneSettingFragment.updatePresentStatus.
 */
package app.ui;

import com.torlanix.data.model.memberzone.PresentStatus;

final class PresentStatusSubscriber2 extends BaseSubscriber
{
	private ReturnCodeSubscriber6 fragment;

    PresentStatusSubscriber2(ReturnCodeSubscriber6 returnCodeSubscriber6) {
        fragment = returnCodeSubscriber6;
    }

    @Override
	public final void onNext(Object obj)
	{
		// Any other emitted type fails this cast with ClassCastException.
		PresentStatus o = (PresentStatus)obj;
        MemberZoneSettingFragment.updatePresentStatus(fragment.fragment, o);
	}
}
