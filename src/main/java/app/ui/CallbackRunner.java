/*
 * Runnable that passes each run on to the fragment's runCallback(), so that call can go wherever a
 * Runnable is expected.
 */
package app.ui;

final class CallbackRunner implements Runnable {
  private BaseFragment2 fragment;

  CallbackRunner(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.runCallback();
  }
}
