/*
 * Click handler for the phone verification step: it logs an event and then either starts the phone
 * message flow or shows an error dialog. The branch depends on whether the device reports both a
 * device id and a subscriber id.
 */
package app.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PhoneCheckClickListener implements View.OnClickListener {
  final PhoneVerifyFragment fragment;

  PhoneCheckClickListener(PhoneVerifyFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    NavigationManager navigationManager = PhoneVerifyFragment.getNavigationManager();
    String validationText = fragment.getString(R.string.security_double_check_validation_text);
    String detailText = fragment.getString(R.string.mask_toggle_click_listener_string);
    String labelText = fragment.getString(R.string.phone_check_click_listener_string);
    // The event is logged only when the navigation manager has a delegate, with the validation,
    // detail and label strings passed in that order.
    if(navigationManager.delegate != null) {
      navigationManager.delegate.logEvent(validationText, detailText, labelText);
    }

    Context context = fragment.context;
    // a device id and a SIM subscriber id are both required to continue
    if((((TelephonyManager)context.getSystemService("phone")).getDeviceId() != null) && (((TelephonyManager)context.getSystemService("phone")).getSubscriberId() != null)) {
      // Marks the fragment before handing phoneNumberTag to MessageHandler with the host activity.
      fragment.calledPhone = true;
      new MessageHandler(fragment.phoneNumberTag).handle(fragment.getActivity());
      Context inputContext = fragment.context;
      View editPhoneView = fragment.numberInput;
      ((InputMethodManager)inputContext.getSystemService("input_method")).hideSoftInputFromWindow(editPhoneView.getWindowToken(), 0);
      return;
    }

    // Without both ids, a dialog shows the error text formatted with phoneNumberTag, plus two
    // buttons whose listeners are given this listener.
    InfoModuleHolder.showAlertDialog(fragment.context,"", fragment.context.getString(R.string.security_double_check_validation_mobile_error_message,new Object[]{fragment.phoneNumberTag} ), "驗證完成", new ConfirmClickListener5(this), "取消", new DismissDialogListener5(this), null);
  }
}
