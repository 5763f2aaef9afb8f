/*
 * Receives trace sale pages and hands them to AccountManager's trace listener if one is set. It
 * then marks the navigator's trace load finished, and clears the listener's pages when the
 * navigator says it should refresh.
 */
package app.ui;

import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;

final class TraceSalePageSubscriber extends BaseSubscriber {

  private LoginNavigator fragment;

  TraceSalePageSubscriber(LoginNavigator fragment) {
    this.fragment = fragment;
  }

  @Override public final void onNext(Object o) {
    TraceSalePageList traceSalePageList = (TraceSalePageList) o;
    LoginNavigator fragment = this.fragment;
    if (traceSalePageList != null) {
      AccountManager accountManager = AccountManager.getInstance();
      ArrayList<TraceSalePage> traceSalePages = traceSalePageList.data;
      if (accountManager.traceListener != null) {
        accountManager.traceListener.setTraceSalePages(traceSalePages);
      }
    }
    // This is set even for a null response, so the load counts as finished either way.
    fragment.traceLoaded = true;
    if (fragment.shouldRefresh()) {
      AccountManager accountManager = AccountManager.getInstance();
      if (accountManager.traceListener != null) {
        accountManager.traceListener.clearTraceSalePages();
      }
    }
  }
}
