/*
 * Input view where the user types a coupon number and taps a hint label to redeem it. On a tap the
 * view checks for a stored auth cookie. With a cookie it submits the code through the API at once;
 * without one it launches login, tagged with this view's origin, and a sticky login event carrying
 * that tag later triggers the same submission. setup must be given the hosting activity before the
 * first tap, because that activity is the toast and launch context and setup registers the view on
 * the EventBus. Detaching unregisters the view, and reattaching registers it again only if setup
 * has run.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.LoginStickyEvent;
import com.torlanix.event.TorlanixDialogFragmentDismissEvent;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ECouponKeyInView extends RelativeLayout implements View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Every edit to this field passes through UpperCaseTextWatcher.
     */
    public EditText couponInput;
    /**
     * Not assigned in this class. Whatever value it holds is posted with the success event when
     * the dialog button is clicked.
     */
    ReturnCode returnCode;
    private Activity activity;
    /**
     * Copy of the input text taken on a non-empty tap.
     */
    private String couponCode;
    /**
     * Holds the API subscriptions that checkCoupon creates.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ECouponKeyInView(Context context) {
        super(context);
        initView();
    }

    public ECouponKeyInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ECouponKeyInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing attachToRoot as true adds the inflated layout directly under this
        // RelativeLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ec_coupon_input, this, true);

        this.couponInput = (EditText) view.findViewById(R.id.eChecker_et);
        // The watcher is given a reference to this view.
        this.couponInput.addTextChangedListener(
                new UpperCaseTextWatcher(this));

        TextView couponiconTextView = (TextView) view.findViewById(R.id.ecoupon_keyin_coupon_hint);
        couponiconTextView.setText(buildIconText(R.string.ecoupon_detail_coupon, R.drawable.ico_hint));
        // Redemption starts from clicks on this hint label, which are routed to onClick(View).
        couponiconTextView.setOnClickListener(this);
    }

    /**
     * Builds the label as icon, space, then text. The drawable is scaled to a 10sp square, so with
     * a scaledDensity of 3.0 it becomes 30 by 30 pixels. The icon and the string are each wrapped
     * in a text source over an empty PlainText and then joined with TextUtils.concat.
     */
    private CharSequence buildIconText(@StringRes int stringRes, @DrawableRes int drawableRes) {
        String text = getContext().getString(stringRes);
        DelegatingTextSource textSource1 = new AppendText(text, new PlainText(""));

        Drawable drawable = getResources().getDrawable(drawableRes);

        int drawableSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, ShopApplication.getAppResources().getDisplayMetrics()));
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        DelegatingTextSource textSource2 = new ImageText(drawable, new PlainText(""));

        CharSequence finalText = TextUtils.concat(textSource2.getText(), " ", textSource1.getText());
        return finalText;

    }

    /**
     * This call is what lets the sticky login event reach the view. registerSticky also delivers
     * any sticky event that is already pending.
     */
    public void setup(Activity activty) {
        this.activity = activty;
        EventBus.getDefault().registerSticky(this);

    }

    /**
     * Submits the text currently in the input, read again at this moment, together with the given
     * member coupon code; 630 is passed as the first argument. The subscription is added to
     * subscriptions, and CouponSubscriber handles the outcome with a reference back to this view.
     */
    final void checkCoupon(final String memberECouponCode) {

        Subscription subscription = TorlaNixApiClient.setMemberECouponByCode(630,
                couponInput.getText().toString(), memberECouponCode)
                .subscribe(new CouponSubscriber(ECouponKeyInView.this));
        subscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {

        // Input that is only whitespace counts as empty, so the method shows a toast and stops
        // here.
        if ("".equals(this.couponInput.getText().toString().trim())) {
            Toast.makeText(activity, "請輸入券號", Toast.LENGTH_SHORT).show();
            return;
        }
        couponCode = couponInput.getText().toString();
        // The login check only looks at whether the auth cookie is present in member preferences;
        // the cookie's value is never examined.
        String authCookie = LoginSessionManager.getInstance(getContext()).memberData.preferences.getString("com.torlanix.cookie.auth", null);
        final boolean hasAuthCookie = authCookie != null;

        if (hasAuthCookie) {

            checkCoupon(CouponUtils.getCouponCode());
            Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
            return;
        }

        // Not logged in: the extras ask the login flow for an access token and tag its sticky
        // result with this view's origin. onEventMainThread checks that tag before submitting the
        // code.
        Bundle extras = new Bundle();
        extras.putBoolean("bundle.should.accesstoken", true);
        extras.putString("bundle.extra.poststicky.from", "bundle.extra.from.ecoupon.keyin");
        Activity activityContext = ECouponKeyInView.this.activity;
        DialogFactory.buildClassLauncher(null, extras, true).launch(activityContext);
        return;

    }

    /**
     * Runs the same steps as the logged-in branch of onClick, once the tagged login event arrives.
     * The input text is read at that later time.
     */
    private void checkCouponAfterLogin() {
        checkCoupon(CouponUtils.getCouponCode());
        Toast.makeText(getContext().getApplicationContext(), "券號確認中", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dialog button handler. It first broadcasts success with the stored returnCode, then asks any
     * open dialog fragment to dismiss.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new PickECouponSuccessEvent(returnCode));
        EventBus.getDefault().post(new TorlanixDialogFragmentDismissEvent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only when setup has already run and the view is not registered yet. EventBus
        // throws an exception if a subscriber registers twice.
        if (activity != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here keeps events from reaching the view while it is off screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The sticky event is removed first, so it is handled only once. A login event from another
     * origin is removed as well, but it triggers nothing here.
     */
    public void onEventMainThread(LoginStickyEvent ev) {
        EventBus.getDefault().removeStickyEvent(ev);
        Bundle params = ev.getParams();
        if (params.containsKey("bundle.extra.poststicky.from")) {
            String postStickyFrom = params.getString("bundle.extra.poststicky.from");
            if (postStickyFrom != null && postStickyFrom.equals("bundle.extra.from.ecoupon.keyin")) {
                checkCouponAfterLogin();
            }
        }
    }

}
