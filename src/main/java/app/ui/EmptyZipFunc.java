/*
 * Zip combiner that ignores both inputs and returns a new Object, so the zipped stream only
 * signals that both sources emitted.
 */
package app.ui;

import rx.functions.Func2;

final class EmptyZipFunc implements Func2<Object, Object, Object>
{

    EmptyZipFunc(final ECouponDetailFragment eCouponDetailFragment)
    {
        super();
        this.presenter = eCouponDetailFragment;
    }

    private ECouponDetailFragment presenter;

    @Override
    public Object call(Object o, Object o2)
    {
        return new Object();
    }
}
