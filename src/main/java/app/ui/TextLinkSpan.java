/*
 * Clickable text span that, when tapped inside a TextView, passes the view's full text to a
 * MessageHandler and shows it in the fragment's activity.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

final class TextLinkSpan extends ClickableSpan {

  private Fragment fragment;

  TextLinkSpan(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    if (v instanceof TextView) {
      MessageHandler linkHandler = new MessageHandler(((TextView) v).getText());
      linkHandler.show(fragment.getActivity());
    }
  }
}
