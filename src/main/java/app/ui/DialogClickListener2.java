/*
 * Asks for confirmation before clearing the browse record: the click builds a confirm dialog on
 * the host's activity, with OK wired to BrowseRecordClearListener and a Cancel button.
 */
package app.ui;

import android.view.View;

final class DialogClickListener2 implements View.OnClickListener
{
  final BrowseRecordFragment host;

  DialogClickListener2(BrowseRecordFragment browseRecordFragment)
  {
    this.host = browseRecordFragment;
  }

  @Override
  public final void onClick(View paramView) {

      // Strings are read through the builder's activity, so the host must be attached when
      // clicked.
      ConfirmDialogFragment.Builder2 builder = new ConfirmDialogFragment.Builder2(this.host.getActivity());

      builder.title = builder.activity.getString(R.string.browse_record_clear_confirm_dialog_title);
      builder.message = builder.activity.getString(R.string.browse_record_clear_confirm_dialog_message);

      BrowseRecordClearListener listener = new BrowseRecordClearListener(this);
      builder.positiveButtonText = builder.activity.getString(R.string.ok);
      builder.positiveListener = listener;

      builder.negativeButtonText = builder.activity.getString(R.string.cancel);
      builder.neutralListener = null;

      builder.show3();

  }
}
