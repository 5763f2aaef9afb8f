/*
 * A new ActivityNavigator is built on every run, with only its activity class set, and launched
 * from whatever activity the fragment holds at that moment.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Opens ContentHolderActivity from the fragment's current activity when run.
 */
final class OpenRedirectTask implements Runnable {
  private BaseFragment2 fragment;

  OpenRedirectTask(BaseFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    FragmentActivity activity = fragment.getActivity();
    ActivityNavigator navigator = new ActivityNavigator();
    navigator.activityClass = ContentHolderActivity.class;
    navigator.launch(activity);
  }
}
