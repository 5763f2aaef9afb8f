/*
 * Forwards a tapped activity from ApplicableActivityView to the dialog that owns it, closing the
 * dialog before its callback receives the chosen activity.
 */
package app.ui;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

final class ApplicableActivityListener
  implements ApplicableActivityView.ActivityClickListener
{
  private ApplicableActivityDialog dialog;

  ApplicableActivityListener(ApplicableActivityDialog applicableActivityDialog)
  {
      this.dialog = applicableActivityDialog;
  }

  @Override
  public final void onActivityClick(ProductApplicableActivityDetailModel activity) {

      // Dismissing first means the dialog is already closing when the callback runs.
      this.dialog.dismiss();
      this.dialog.callback.onActivityClick(activity);
  }
}
