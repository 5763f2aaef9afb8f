/*
 * Combining function for the three present-status sources that ThirdPartyTradeOrderFunc joins with
 * combineLatest, packing them into one PresentStatusWrapper.
 */
package app.ui;

import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;

import rx.functions.Func3;

final class PresentStatusCombiner implements Func3 {

    private ThirdPartyTradeOrderFunc presenter;

    PresentStatusCombiner(ThirdPartyTradeOrderFunc thirdPartyTradeOrderFunc)
    {
        this.presenter = thirdPartyTradeOrderFunc;
    }

    @Override
    public final Object call(Object obj1, Object obj2, Object obj3)
    {
        // Argument order matters: non-VIP open card, then open card, then birthday; any of them
        // may be null when that request was skipped and its source emitted a single null.
        PresentStatus openCardObservableForNonVip = (PresentStatus) obj1;
        PresentStatus openCardObservable = (PresentStatus) obj2;
        PresentStatus birthdayObservable = (PresentStatus) obj3;

        PresentStatusWrapper presentStatusWrapper = new PresentStatusWrapper();
        presentStatusWrapper.presentStatus = openCardObservableForNonVip;
        presentStatusWrapper.presentStatusSecond = openCardObservable;
        presentStatusWrapper.presentStatusThird = birthdayObservable;

        return presentStatusWrapper;
    }
}
