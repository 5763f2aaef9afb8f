/*
 * Completes member registration or password reset from the entered phone and password: the
 * password is checked locally, the progress view is shown, and the matching API call is made with
 * a subscriber that reads view and navigator back from this presenter to show the reply.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.regex.Pattern;

public final class LoginPresenter2 implements OnActionListener {
  LoginNavigator navigator;
  ShopActionCallback view;
    private Context context;


  public LoginPresenter2(FragmentActivity fragmentActivity, LoginCodeFragment loginCodeFragment2) {
      this.context = fragmentActivity;
      this.view = loginCodeFragment2;
      this.navigator = new LoginNavigator(fragmentActivity, loginCodeFragment2);
  }


  @Override
  public final void onAction(String phone, String password, boolean isReset) {
      // Accepts only 6 to 20 ASCII letters or digits; abc12 is too short and abc_123 has an
      // underscore, so both get the warning and no request is sent.
      Pattern pwdPattern = Pattern.compile("[\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A]{6,20}");

      boolean success = pwdPattern.matcher(password).matches();

      if (!success) {
          view.showWarning(context.getResources().getString(R.string.api3031));
          return;
      }



      // Shown only after validation passes; the subscribers hide it on the reply or in onError.
      view.showProgress();

      // ----------- register flow -----------
      if (!isReset){
          // The last argument is built by decodeString from the byte table on each call.
          byte seed = encodedBytes[6];
          TorlaNixApiClient.finishTorlaNixMemberRegister(
                  phone, 630, password, "AndroidApp", "Mobile", decodeString(seed, (byte) (seed - 1), encodedBytes[6]).intern()).subscribe(new RegisterSubscriber4(this));

          return;
      }



      // ----------- reset flow -----------
      byte seed = encodedBytes[6];
      TorlaNixApiClient.finishTorlaNixMemberResetPassword(
              phone, 630, password, "AndroidApp", "Mobile", decodeString(seed, (byte) (seed - 1), encodedBytes[6]).intern()).subscribe(new RegisterResetSubscriber(this));

  }

    private static int counter = 0;
    private static final byte[] encodedBytes = {73, 92, -63, -12, -4, 4, 0, -4, 2};



    // Builds a string from the byte table, each byte adding to the running value
    private static String decodeString(short diff, byte decodeCount, int arrayPos)
    {
        // The first output character comes from diff and the output length from arrayPos, and the
        // table reads start at index decodeCount plus five.
        int newDiff = diff * 3 + 50;
        int newDecodeCount = decodeCount + 4;
        int currentIndex = 0;
        int length = arrayPos * 2 + 6;
        byte[] table = encodedBytes;

        byte[] result = new byte[length];
        do {
            int storeIndex = currentIndex;
            newDecodeCount++;
            currentIndex++;
            result[storeIndex] = (byte)newDiff;
            if(currentIndex == length)
                return new String(result, 0);
            newDiff += table[newDecodeCount];
        } while(true);
    }
}
