/*
 * Dialog fragment base that posts a dismiss event on the EventBus for each dismiss() call, plus a
 * dialog for entering an e-coupon code. The code dialog needs a stored auth cookie: onResume sends
 * the user to MainActivity for a result when the cookie is absent, and onActivityResult dismisses
 * the dialog if it is still absent afterwards. The verify button sends the typed code through the
 * API client, keeping the subscription in a composite that onPause clears, and
 * ReturnCodeSubscriber4 handles the reply. The DialogInterface click path posts a
 * PickECouponSuccessEvent carrying returnCode and then dismisses.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.TorlanixDialogFragmentDismissEvent;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialogFragment extends DialogFragment
{
    @Override
    public void dismiss()
    {
        super.dismiss();
        // Only dismissals made through this method post the event, so the cancel button and the
        // login check below both go through dismiss() to be heard.
        EventBus.getDefault().post(new TorlanixDialogFragmentDismissEvent());
    }

    /**
     * 輸入 ECoupon 代碼的 Dialog
     */
    public static class PhoneVerifyDialog extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnClickListener
    {
        /**
         * Ties the login activity's result back to this dialog in onActivityResult.
         */
        private static final int REQUEST_CODE_ENTER_AUTH = 10;

        private View rootView;
        protected EditText codeInput;
        protected ReturnCode returnCode;

        /**
         * Holds the in-flight verify request so onPause can drop it; clear() unsubscribes the held
         * requests but leaves the composite usable for later adds.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();
        private LoginSessionManager sessionManager;

        public static PhoneVerifyDialog newInstance()
        {
            return new PhoneVerifyDialog();
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Looked up once here because onResume and onActivityResult both read the auth cookie
            // through it.
            sessionManager = LoginSessionManager.getInstance(getActivity());
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            rootView = getActivity().getLayoutInflater().inflate(R.layout.layout_verify_code_dialog, null);

            codeInput = (EditText) rootView.findViewById(R.id.code_dialog_code_input_edittext);
            codeInput.addTextChangedListener(new UppercaseTextWatcher2(this));

            builder.setView(rootView);

            // Back presses and outside taps do not close it, so the cancel button's dismiss() is
            // the way out and it posts the dismiss event.
            setCancelable(false);

            // Both buttons route to onClick(View), which tells them apart by id.
            rootView.findViewById(R.id.code_dialog_verify_button).setOnClickListener(this);
            rootView.findViewById(R.id.code_dialog_cancel_button).setOnClickListener(this);

            AlertDialog dialog = builder.create();
            return dialog;
        }

        @Override
        public void onResume()
        {
            super.onResume();
            // not logged in yet: open the login page first
            if (sessionManager.memberData.preferences.getString("com.torlanix.cookie.auth", null) == null)
            {
                // MainActivity is opened without the home button, and because the fragment's own
                // startActivityForResult is used, the result returns to this dialog.
                Intent intent = new Intent(getActivity(), MainActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
                intent.putExtra("com.torlanix.extra.targetArguments", bundle);
                startActivityForResult(intent, REQUEST_CODE_ENTER_AUTH);
            }
            else
            {
                // With a session present the keyboard is forced open so the code can be typed
                // straight away.
                getDialog().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data)
        {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_ENTER_AUTH)
            {
                // Still no auth cookie after returning means login did not happen, so the dialog
                // closes instead of waiting for a code it cannot send.
                if (sessionManager.memberData.preferences.getString("com.torlanix.cookie.auth", null) == null)
                {
                    dismiss();
                }
            }
        }

        @Override
        public void onPause()
        {
            super.onPause();
            // Drops pending verify calls when the dialog leaves the foreground, so a late reply
            // does not reach a paused dialog.
            subscriptions.clear();
        }

        /**
         * 打 api 送出輸入的代碼
         */
        final void requestVerifyCode()
        {
            String code = codeInput.getText().toString();
            getActivity();
            // The reply goes to ReturnCodeSubscriber4, which is given this dialog;
            // VerifyRetryListener calls this method again to retry.
            subscriptions.add(TorlaNixApiClient.setMemberECouponByCode(630, code, CouponUtils.getDeviceId())
                    .subscribe(new ReturnCodeSubscriber4(this)));
        }


        /**
         * 送出代碼並顯示提示字眼，或取消並 dismiss dialog
         */
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.code_dialog_verify_button)
            {
                // The request is asynchronous, so the checking toast below shows before any reply
                // arrives.
                requestVerifyCode();
                Toast.makeText(getActivity().getApplicationContext(),
                        getString(R.string.msg_cehcking), Toast.LENGTH_SHORT).show();
            }
            else if (v.getId() == R.id.code_dialog_cancel_button)
            {
                dismiss();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // returnCode holds whatever was assigned before this click; if nothing assigned it,
            // the event carries null.
            EventBus.getDefault().post(new PickECouponSuccessEvent(returnCode));
            dismiss();
        }
    }
}
