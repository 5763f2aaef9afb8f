/*
 * On confirm, closes the dialog and sends a third-party member register request with the
 * fragment's token and the typed phone number, keeping the subscription on the owning fragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.retrofit.TorlaNixApiClient;

// OnClickListener callback of third party register
final class ThirdPartyRegisterListener implements DialogInterface.OnClickListener
{
    final PhoneVerifyClickListener owner;

    ThirdPartyRegisterListener(PhoneVerifyClickListener owner) {
        this.owner = owner ;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // A nonzero configured shopId sends 630, otherwise -1 is sent.
        int shopId = ShopApplication.getServerConfig().shopId != 0 ? 630 : -1;
        owner.fragment.addSubscription(TorlaNixApiClient.createThirdpartyMemberRegisterRequest(
                owner.fragment.token, owner.fragment.phoneInput.editText.getText().toString(),
                shopId).subscribe(new RegisterSubscriber2(this)));
    }
}
