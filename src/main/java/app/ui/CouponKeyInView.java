/*
 * Compound view for typing a coupon code and redeeming it through the API. A click on the redeem
 * button checks for non-empty input, then redeems at once for a logged-in member or opens a login
 * dialog; after login, a sticky LoginStickyEvent tagged with the keyin origin resumes the
 * redemption. CouponRedeemSubscriber receives the response and stores redeemResult, and confirming
 * the success dialog posts that result on the EventBus. setup must run before any click, because
 * it supplies the activity used for toasts and the login launcher and registers for sticky events.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.LoginStickyEvent;
import com.torlanix.event.TorlanixDialogFragmentDismissEvent;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CouponKeyInView extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener {

    /*
     * UI
     */
    public EditText codeInput;
    private String couponCode;

    /*
     * view host activity
     */
    public Activity hostActivity;

    /*
     * CouponResultInfo
     */
    ReturnCode redeemResult;

    /*
     * RxJava composite for cancel subscription
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /*
     * Constructors
     */
    public CouponKeyInView(Context context) {
        super(context);
        initViews();
    }

    public CouponKeyInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponKeyInView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its inflated children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ly_couponkeyin, this, true);
        codeInput = (EditText)inflate.findViewById(R.id.coupon_activationcode);
        // Forces the code to upper case as it is typed.
        codeInput.addTextChangedListener(new UppercaseTextWatcher(this));

        // The hint is built from three colored spans: grey text, red text for the coupon-number
        // part, then a grey ellipsis.
        Spannable templateA = new SpannableString("輸入專屬");
        Spannable templateB = new SpannableString("折價券號");
        Spannable templateC = new SpannableString("…");
        templateA.setSpan(new ForegroundColorSpan(0xFFB6B6B6), 0, templateA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        templateB.setSpan(new ForegroundColorSpan(0xFFFF2750), 0, templateB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        templateC.setSpan(new ForegroundColorSpan(0xFFB6B6B6), 0, templateC.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence hint = TextUtils.concat(templateA, templateB, templateC);

        codeInput.setHint(hint);

        final View btn_code_redeem = inflate.findViewById(R.id.coupon_keyin);

        /*
         * 此功能的按鈕顏色統一
         */
        Drawable redDrawable = TintHelper.tintResourceDrawable(R.drawable.btn_m, 0xFFFF2750, 0xFFFF2750);
        TintHelper.setBackgroundCompat(btn_code_redeem, redDrawable);
        // This View overload of onClick handles the redeem button; the DialogInterface overload is
        // separate and serves the success dialog.
        btn_code_redeem.setOnClickListener(this);
    }

    public void setup(Activity activity) {
        this.hostActivity = activity;
        // registerSticky delivers a LoginStickyEvent that is already posted at once, so a pending
        // keyin login is handled on registration; EventBus throws if the same instance registers
        // twice, so setup runs once per view.
        EventBus.getDefault().registerSticky(this);
    }
    /*
     * Actions
     */
    final void redeemCoupon(String eligibilityToken) {
        // Sends the field's current text, which is also what a retry sends; the subscription joins
        // the composite so it can be cancelled with the others.
        Subscription subscription = TorlaNixApiClient.setMemberECouponByCode(630, codeInput.getText().toString(), eligibilityToken)
                .subscribe(new CouponRedeemSubscriber(this));
        subscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {

        // Blank or whitespace-only input only shows a toast; otherwise the untrimmed text is what
        // gets kept and sent.
        if ("".equals(codeInput.getText().toString().trim())) {
            Toast.makeText(hostActivity, "請輸入券號", Toast.LENGTH_SHORT).show();
            return;
        }

        couponCode = codeInput.getText().toString();

        final boolean isLogin = LoginSessionManager.getInstance(getContext()).isLogin();
        if (isLogin) {
            redeemCoupon(CouponUtils.getEligibilityToken());
            Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle.should.accesstoken", true);
            // This origin tag is what onEventMainThread matches after login to resume the
            // redemption.
            bundle.putString("bundle.extra.poststicky.from", "bundle.extra.from.ecoupon.keyin");
            DialogFactory.buildClassLauncher(null, bundle, true)
                    .launch(hostActivity);
        }
    }

    private void redeemCouponAfterLogin() {
        redeemCoupon(CouponUtils.getEligibilityToken());
        Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This view is given to the success dialog as its listener, so this runs with the
        // successful response that onNext stored in redeemResult.
        EventBus.getDefault().post(new PickECouponSuccessEvent(redeemResult));
        EventBus.getDefault().post(new TorlanixDialogFragmentDismissEvent());
    }

    /**
     * Runs on the main thread. The sticky event is removed before its origin is checked, so it is
     * consumed once even when it belongs to another screen; events without the origin key or with
     * another origin are then ignored.
     */
    public void onEventMainThread(LoginStickyEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Bundle params = event.getParams();
        if (!params.containsKey("bundle.extra.poststicky.from")) {
            return;
        }
        String from = params.getString("bundle.extra.poststicky.from");
        if (from != null && from.equals("bundle.extra.from.ecoupon.keyin")) {
            redeemCouponAfterLogin();
        }
    }
}
