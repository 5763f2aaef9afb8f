/*
 * Contract for a login step that returns the server's LoginReturnCode as an rx Observable; each
 * implementation decides how it uses the three string arguments.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

public interface LoginAction {

    Observable<LoginReturnCode> login(String userNameAccessToken, String password, String source);
}
