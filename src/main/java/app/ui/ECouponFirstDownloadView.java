/*
 * Renders the status area of a first-download e-coupon, choosing among out-of-stock, not-qualified
 * and pickable states, and records locally that the coupon was picked. The base class drives it
 * through createContentView, bindCouponDetail, showPickAction and showNormalCouponAction.
 * showNormalCouponAction writes a preference flag that showPickAction reads, so once the flag is
 * set every later pick check shows the not-qualified state.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;


public final class ECouponFirstDownloadView
        extends CouponBaseView {

    public ECouponFirstDownloadView (Context context) {
        super(context);
    }

    public ECouponFirstDownloadView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponFirstDownloadView (Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final View createContentView () {
        LayoutInflater inflator = LayoutInflater.from(getContext());
        // With attachToRoot true the layout is added as children of this view, and the value
        // returned is this view itself rather than the layout's own root.
        View contentView = inflator.inflate(R.layout.element_ecoupon_status_first_download, this, true);
        return contentView;
    }

    @Override
    protected final void showNormalCouponAction () {
        expiryView.setVisibility(View.VISIBLE);
        statusView2.setStatusYouAlreadyPick();

        // commit writes synchronously, so the picked flag is on disk before this method returns
        // and before any later showPickAction reads it.
        CouponPreferences pref = new CouponPreferences(this.getContext());
        SharedPreferences.Editor editor = pref.preferences.edit();
        editor.putBoolean(
                "com.ecoupon.is.firstdownload.picked",
                true);
        editor.commit();
    }

    @Override
    protected final void showPickAction (ECouponDetail detail) {
        // Checks run in order: a count of zero or less gives out of stock, then a set picked flag
        // gives not qualified, then the register-date eligibility check decides. For example,
        // count 5, flag false and isEligible false end in the not-qualified branch.
        if (detail.CouponTotalCount > 0) {
            CouponPreferences couponPref = new CouponPreferences(
                    this.getContext());
            boolean isPickDownloadCoupon = couponPref.preferences.getBoolean(
                    "com.ecoupon.is.firstdownload.picked",
                    false);

            if (!isPickDownloadCoupon) {
                // Creates the shared register-date holder on first use, so it exists before
                // getRegisterDate is called.
                if (AppRegisterDate.instance == null) {
                    AppRegisterDate.instance = new AppRegisterDate();
                }

                long registerDate = AppRegisterDate.instance
                        .getRegisterDate();
                boolean isEligible = CouponUtils.isEligible(
                        registerDate, detail);

                if (!isEligible) {
                    statusView2.setStatusInvalidateQualification();
                    expiryView.setVisibility(View.INVISIBLE);
                } else {
                    statusView2.setStatusDrawout(this.createPickText());
                    expiryView.setVisibility(View.INVISIBLE);
                }
            } else {
                statusView2.setStatusInvalidateQualification();
                expiryView.setVisibility(View.INVISIBLE);
            }
        } else {
            statusView2.setStatusOutOfStock();
            expiryView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void bindCouponDetail (ECouponDetail data) {
        // Each bind installs a new click listener tied to this data, replacing the one from any
        // earlier bind.
        statusView2.setOnClickListener(new ECouponPickClickListener(this, data));

        expiryView.setTextColor(Color.parseColor("#f9f9f9"));
    }
}
