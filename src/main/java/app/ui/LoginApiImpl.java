/*
 * Login action that confirms a phone verification through TorlaNixApiClient. It sends the phone
 * number, shop 630, the current account token if there is one, two fixed client labels, and a
 * string built at run time from a byte table by decodeString.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class LoginApiImpl implements LoginAction {
    private static int counterA = 0;
    private static int counterB = 1;
    private static final byte[] encodedKey = {26, 70, 36, 2, 4, -4, 0, 4, -2};

    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String otp, String actionType) {
        final AccountManager manager = AccountManager.getInstance();

        // The token stays null when the account manager has no config, and null is sent as it is.
        String token = null;
        if (manager.config != null) {
            token = manager.config.getToken();
        }

        byte seed = encodedKey[6];

        return TorlaNixApiClient.confirmFacebookMemberPhoneDialVerify(phoneNumber, 630, token, "AndroidApp", "Mobile", decodeString(seed, seed, seed).intern());
    }

    // Decodes a string from encodedKey, advancing both counters on every step
    private static String decodeString(byte offsetSeed, byte lengthSeed, byte startSeed) {
        // The output is lengthSeed*2+6 bytes long. The first byte is startSeed*2+50, and each
        // later byte is the previous one minus the next table entry, starting from index
        // 4-offsetSeed*3.
        byte[] array = encodedKey;
        int i = 3 - offsetSeed * 3;
        int j = startSeed * 2 + 50;
        byte[] decodedBytes = new byte[lengthSeed * 2 + 6];
        int k = -1;

        while (true) {
            k++;
            decodedBytes[k] = (byte) j;
            i++;
            if (k == decodedBytes.length - 1) {
                // A high byte of 0 makes each char equal to its byte's unsigned value.
                return new String(decodedBytes, 0);
            }
            j -= array[i];
            counterB = (counterA + 79) % 128;
            counterA = (counterB + 59) % 128;
        }
    }
}
