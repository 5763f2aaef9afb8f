/*
 * Implements LoginAction by gathering three inputs and passing them to the API client's
 * confirmFacebookMemberVerifyCode call, returning that call's Observable unchanged. The inputs are
 * an access token from the shared AppSettings config, when one is loaded, the email and phone
 * number, and a string rebuilt from a static byte array. The password argument is not passed on.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class AppLoginAction implements LoginAction {

    /**
     * Fixed input for the loop in login: entry 6 sets the starting value, the output length and
     * the first index read, and later entries are the steps added between output bytes.
     */
    private final static byte[] encodedData = new byte[] {(byte) 0x6D,
            (byte) 0xFD, (byte) 0xE6, (byte) 0xA6, (byte) 0xFC, (byte) 0x04,
            (byte) 0x00, (byte) 0xFC, (byte) 0x02 };

    @Override
    public Observable<LoginReturnCode> login(String email, String password, String phoneNumber) {
        // Stays null when AppSettings has no config, and null is then passed to the API call as
        // is.
        String accessToken = null;
        AppSettings appSettings = AppSettings.getInstance();
        if (appSettings.config != null){
            accessToken = appSettings.config.getAccessToken();
        }

        // Builds the last request argument from encodedData
        byte offset = encodedData[6];
        int length = 6 - offset * 2;
        int value = offset * 2 + 50;
        int index = 4 - offset * 2;
        byte[] tmp = new byte[length];
        // Each pass writes value into the next slot of tmp and stops right after filling the last
        // one; otherwise it adds the next encodedData entry to value, so every output byte equals
        // the previous byte plus one table step, cut to eight bits.
        int j = -1;
        while (true) {
            j++;
            tmp[j] = (byte) value;
            if (j == length - 1) {
                break;
            }
            value += encodedData[index];
            index++;
        }
        // The two-argument String(byte[], int) constructor with a high byte of 0 turns each byte
        // into the char with the same unsigned value, 0 to 255; intern returns the pooled instance
        // of that string.
        String decoded = new String(tmp, 0).intern();

        return TorlaNixApiClient.confirmFacebookMemberVerifyCode(email, 630, phoneNumber, accessToken, "AndroidApp", "Mobile", decoded);
    }
}
