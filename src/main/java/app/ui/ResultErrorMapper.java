/*
 * Turns a Throwable into an error Result, so a failure can travel downstream as an ordinary Result
 * value instead of ending the stream.
 */
package app.ui;

import retrofit2.adapter.rxjava.Result;

import rx.functions.Func1;

final class ResultErrorMapper implements Func1<Throwable, Result<Object>> {

  private ResultCallbacks.ResultCallback callback;

  ResultErrorMapper(ResultCallbacks.ResultCallback callback) {
    this.callback = callback;
  }

  @Override public Result<Object> call(Throwable error) {
    return Result.error(error);
  }
}
