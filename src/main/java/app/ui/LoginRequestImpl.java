/*
 * LoginAction that confirms a third-party member phone dial verification, sending the phone, the
 * account id given at construction, fixed client values and a string built at run time from the
 * byte table.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class LoginRequestImpl implements LoginAction {

  private static final byte[] encodedBytes = { 106, -45, 116, -106, 4, -4, 0, 4, -2 };
  private String accountId;

  public LoginRequestImpl(String accountId) {
    this.accountId = accountId;
  }

  @Override
  public final Observable<LoginReturnCode> login(String phone, String verifyCode, String id) {
    byte b = encodedBytes[6];
    return TorlaNixApiClient.confirmThirdpartyMemberPhoneDialVerify(phone, 630, accountId, "AndroidApp", "Mobile",
        decodeBytes(b, b, (byte) b).intern());
  }

  // Builds each character by subtracting successive table entries from a running value.
  private static String decodeBytes(byte b, int l, short r) {
    int start = b, lengthFactor = l, offsetFactor = r;
    // The output length is 6 minus twice the second argument. It must be at least 1, or the first
    // store throws.
    byte[] bytes = new byte[6 - 2 * lengthFactor], table = encodedBytes;
    int len = bytes.length - 1, i = -1, current = start * 3 + 50, tableIndex = 4 - offsetFactor * 4;
    try {
      ++i;
      for (bytes[i] = (byte) current; i != len;) {
        current -= table[tableIndex];
        tableIndex++;
        ++i;
        bytes[i] = (byte) current;
      }
      // This String constructor sets each char's high byte to 0, so every byte becomes a char from
      // 0 to 255.
      return new String(bytes, 0);
    } catch (Exception e) {
      throw e;
    }
  }
}
