/*
 * Handles the click that starts phone verification on PhoneVerifyFragment: it logs an event
 * through the navigation manager's delegate when one is set, hides the soft keyboard from the
 * number field, and slides the content view in if it is still gone.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

final class ClickListenerA implements View.OnClickListener {
  final PhoneVerifyFragment fragment;

  ClickListenerA(PhoneVerifyFragment paramPhoneVerifyFragment) {
      this.fragment = paramPhoneVerifyFragment;
  }

  @Override
  public final void onClick(View paramView) {

      NavigationManager loading = PhoneVerifyFragment.getNavigationManager();
      String progressTitle = fragment.getString(R.string.loading_progress_dialog_title);
      String progressMessage = fragment.getString(R.string.order_message);
      String progressCountTitle = fragment.getString(R.string.click_listener_a_string);

      // With no delegate the event is skipped, but the rest of the click still runs.
      if (loading.delegate != null) {
          loading.delegate.logEvent(progressTitle, progressMessage, progressCountTitle);
      }

      ((InputMethodManager)this.fragment.context.getSystemService("input_method"))
              .hideSoftInputFromWindow(this.fragment.numberInput.getWindowToken(), 0);

      if (this.fragment.contentView.getVisibility() == View.GONE) {

          // Slides from the bottom of the fragment's view to above it by the content's height; a
          // 1200 px root and 400 px content move from 1200 to -400 over 550 ms.
          ObjectAnimator animator = ObjectAnimator.ofFloat(this.fragment.contentView, "translationY",
                  new float[] { this.fragment.getView().getHeight(), -this.fragment.contentView.getHeight() });

          animator.addListener(new VisibilityAnimatorListener(this));
          animator.setInterpolator(new DecelerateInterpolator());
          animator.setDuration(550L);
          animator.start();
          this.fragment.hintText.setVisibility(View.INVISIBLE);
      }

  }
}
