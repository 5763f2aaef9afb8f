/*
 * Cancels one cloned Retrofit call when the Subscription that ExecuteOnSubscribe built around it
 * is unsubscribed, aborting a request still in flight.
 */
package app.ui;

import retrofit2.Call;

import rx.functions.Action0;

final class CallCancelAction implements Action0 {

  private ArticleModuleItem.ExecuteOnSubscribe source;
  private Call apiCall;

  CallCancelAction(ArticleModuleItem.ExecuteOnSubscribe source,
      Call call) {
    this.source = source;
    this.apiCall = call;
  }

  @Override
  public void call() {
    apiCall.cancel();
  }
}
