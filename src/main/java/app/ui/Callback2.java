/*
 * Success/failure callback with a shared no-op instance, EMPTY, for callers that need no
 * notification.
 */
package app.ui;

public interface Callback2<T> {
    NoOpCallback EMPTY = new NoOpCallback();

    void onSuccess();

    void onFailure(Exception e);

    final class NoOpCallback implements Callback2<Object> {
        private NoOpCallback() {
        }

        @Override public final void onSuccess() {
        }

        @Override public final void onFailure(Exception e) {
        }
    }
}
