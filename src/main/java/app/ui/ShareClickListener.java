/*
 * On click, logs an event through the member manager's delegate when one is set, then saves the
 * fragment's token through the app singleton's helper.
 */
package app.ui;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
  private LoginFragment2 fragment;

  ShareClickListener(LoginFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View paramView)
  {
      NavigationManager loading = LoginFragment2.getMemberManager();
      String progressTitle = fragment.getString(R.string.loading_progress_dialog_title);
      String progressMessage = fragment.getString(R.string.order_message);
      String progressCountTitle = fragment.getString(R.string.share_click_listener_string);

      if (loading.delegate != null) {
          loading.delegate.logEvent(progressTitle, progressMessage, progressCountTitle);
      }

      // Nothing is saved when the token is null or the singleton has no helper, and the click then
      // only logs.
      if (this.fragment.token != null) {
          AppSingleton singleton = AppSingleton.getInstance();
          String token = this.fragment.token;
          if (singleton.helper != null)
              singleton.helper.saveToken(token);
      }

  }
}
