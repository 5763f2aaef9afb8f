/*
 * Declares Rx login calls that emit a LoginReturnCode: one takes an auth string and openIdType,
 * the other a code and a calling code.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

public interface LoginApi {
  Observable<LoginReturnCode> login(String auth, int openIdType);
  Observable<LoginReturnCode> loginWithCode(String code, int internationalCallingCode);
}
