/*
 * Wraps each Retrofit Response in a Result, so successes share the Result type that
 * ResultErrorMapper produces for errors and one handler can process both.
 */
package app.ui;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class ResultResponseMapper implements Func1<Response<Object>, Result<Object>> {

  private ResultCallbacks.ResultCallback callback;

  ResultResponseMapper(ResultCallbacks.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public Result<Object> call(Response<Object> response) {
    return Result.response(response);
  }
}
