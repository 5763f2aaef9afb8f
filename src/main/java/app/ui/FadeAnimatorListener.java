/*
 * Holds a ThirdPartyPhoneVerifyFragment but overrides no callback, so each animator event falls to
 * the adapter's empty methods.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

final class FadeAnimatorListener extends AnimatorListenerAdapter
{
    private ThirdPartyPhoneVerifyFragment owner;

    FadeAnimatorListener(ThirdPartyPhoneVerifyFragment owner)
    {
        super();
        this.owner=owner;
    }
}
