/*
 * Shows one take-coupon button whose look and click result depend on the coupon's type. setup
 * picks one of three ECouponState strategies from the detail's TypeDef, and that state styles the
 * button and checks expiry, prior taking and remaining stock. onClick looks for a stored auth
 * cookie, then either asks the listener for login or lets the state report the take. setup must
 * run with a non-null detail before a logged-in click reaches the state.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public class ECouponTakeButtonView extends RelativeLayout implements View.OnClickListener
{
	public interface ECouponTakeListener
	{
		void onLoginRequired();
		void onCouponTaken(ECouponDetail detail);
		void onFirstDownloadTaken(ECouponDetail detail);
	}
	
	public Button takeButton;
	public ECouponDetail detail;
	public ECouponState state;
	
	ECouponTakeListener listener;
	
	public ECouponTakeButtonView(Context context) {
		super(context);
		initView();
	}

	public ECouponTakeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ECouponTakeButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
    /**
     * Inflates without a parent and adds the result as a child; the button starts disabled until a
     * default or first-download state enables it in updateStatus.
     */
    private void initView()
    {
        View v = inflate(getContext(), R.layout.ecoupon_take_button, null);
        
        takeButton = (Button)v.findViewById(R.id.ecoupon_take_button);
        takeButton.setText("我要領取  ");
        ThemeColorHelper.getInstance();
        takeButton.setTextColor(-1);
        takeButton.setOnClickListener(this);
        ThemeColorHelper.getInstance();
        ThemeColorHelper.getInstance();
        TintHelper.setLevelBackground(takeButton, -1487478, -1710619);
        ThemeColorHelper.getInstance();
        takeButton.setTextColor(-1);
        takeButton.setEnabled(false);

        addView(v);
    }        

    /**
     * A promo keyword wins over the other checks. The firstdownload and code checks compare
     * case-insensitively, so "FirstDownload" also selects FirstDownloadState, and any other type
     * falls back to DefaultState. A null detail leaves the previous state and button as they were.
     */
    public void setup(ECouponDetail detail) {
    	this.detail = detail;
    	if (detail != null)
    	{
    		PromoKeywords checker = new PromoKeywords();

    		if (checker.isPromoKeyword(detail.TypeDef)) {	// eCoupon
    			this.state = new DefaultState(detail);
    		} else if (detail.TypeDef.toLowerCase().equals("firstdownload")) {	//首次下載
    			this.state = new FirstDownloadState(detail);
    		} else if (detail.TypeDef.toLowerCase().equals("code")) { // 通用序號
    			this.state = new CodeState(detail);
    		} else {
    			this.state = new DefaultState(detail);
    		}
    		
    		state.updateButton(takeButton);
    	}
    }

    public void setOnECouponTakeButtonClickListener(ECouponTakeListener listener)
    {
    	this.listener = listener;
    }

	/**
	 * With no listener set, clicks are ignored, even when logged out.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			
            LoginSessionManager loginMgr = LoginSessionManager.getInstance(this.getContext());
            // Logged in means the member cookie store holds any value for the auth cookie key; the
            // value itself is not checked.
            boolean isLogin = loginMgr.memberData.cookieStore.getString("com.torlanix.cookie.auth", null) != null;
            if (isLogin)
            {
    			//追加監控
    			String category = "ui_action";
    			String action = "btn_press";
    			String label = "領取一般券";
    			// The event is logged before delegating, so it is recorded even for a CodeState,
    			// whose notifyClick does nothing.
    			AnalyticsTracker.trackUserEvent(category, action, label);
    			
    			//Note: 根據不同的coupon內容，決定行為
    			state.notifyClick(listener);
            } else {
                listener.onLoginRequired();
            }
		}
	}
	
	/**
	 * Only a first-download button changes, getting the same disabled taken look that updateStatus
	 * gives once the local picked flag is set; other states ignore the call.
	 */
	public void setInvalidate()
	{
		if (state instanceof FirstDownloadState) {
			takeButton.setText(R.string.coupon_generally_had_taken);
			takeButton.getBackground().setLevel(1);
			ThemeColorHelper.getInstance();
			takeButton.setTextColor(-6710887);
			takeButton.setEnabled(false);
		}
	}

	/**
	 * Strategy for one coupon type: updateButton applies styling and then updateStatus, and
	 * notifyClick picks which listener callback fires.
	 */
	static abstract class ECouponState
	{
		ECouponDetail couponDetail;
		
		public ECouponState(ECouponDetail couponDetail)
		{
			this.couponDetail = couponDetail;
		} 
		public abstract void updateStatus(Button button, ECouponMemberECouponStatusList couponStatus);
		abstract void updateButton(Button button);
		abstract void notifyClick(ECouponTakeListener listener);
		
		/**
		 * Shared by the default and first-download states: disables the button and switches its
		 * background drawable to level 1, the same look used for taken coupons.
		 */
		protected static void setSoldOut(Button button)
		{
			button.setEnabled(false);
			button.getBackground().setLevel(1);
			button.setText("折價券已被領完");
			ThemeColorHelper.getInstance();
			button.setTextColor(-6710887);
		}
				
		protected static void setAlreadyTaken(Button button)
		{
			button.setEnabled(false);
			button.getBackground().setLevel(1);
			button.setText("已領取");
			ThemeColorHelper.getInstance();
			button.setTextColor(-6710887);
		}
	}
	
	static final class DefaultState extends ECouponState
	{
		/**
		 * Default = ECoupon
		 */
		public DefaultState(ECouponDetail couponDetail) {
			super(couponDetail);
		}

		@Override
		public void updateStatus(Button button, ECouponMemberECouponStatusList couponStatus)
		{
			button.setEnabled(true);
			
			// Checks run in order and the first match wins: an expired coupon is hidden even if
			// sold out, and a taken one reads as taken rather than sold out. A hidden button stays
			// enabled.
			if (System.currentTimeMillis() > couponDetail.EndDateTime.getTimeLong()) { //此檔ECoupon已下架
				button.setVisibility(View.GONE);
			} else if (couponStatus != null && couponStatus.HasNormalCoupon) { 		// 已領過
				setAlreadyTaken(button);
			} else if (couponDetail.CouponTotalCount == 0) { 						// 通用券已空
				setSoldOut(button);
			}
		}
		
		/**
		 * No status is passed, so at setup only expiry and stock can change the enabled button.
		 */
		@Override
		final void updateButton(Button button){
            ThemeColorHelper.getInstance();
            ThemeColorHelper.getInstance();
            TintHelper.setLevelBackground(button, -1487478, -1710619);
            updateStatus(button, null);
		};
		
		@Override
		final void notifyClick(ECouponTakeListener listener){
			if (listener != null) {
				listener.onCouponTaken(couponDetail);
			}			
		};
		
		
	}
	
	static final class FirstDownloadState extends ECouponState
	{
		/**
		 * FirstDownload
		 */
		public FirstDownloadState(ECouponDetail couponDetail) {
			super(couponDetail);
		}

		@Override
		public void updateStatus(Button button, ECouponMemberECouponStatusList couponStatus)
		{
			button.setEnabled(true);
			
			if (System.currentTimeMillis() > couponDetail.EndDateTime.getTimeLong()) { //此檔ECoupon已下架
				button.setVisibility(View.GONE);
			} else if (couponStatus != null && couponStatus.HasNormalCoupon) { 		// 已領過
				setAlreadyTaken(button);
			} else if (couponDetail.CouponTotalCount == 0) { 						// 通用券已空
				setSoldOut(button);
			} else if (new CouponPreferences(button.getContext()).preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {	// 本人已領
				button.setText(R.string.coupon_generally_had_taken);
				button.getBackground().setLevel(1);
				ThemeColorHelper.getInstance();
				button.setTextColor(-6710887);
				button.setEnabled(false);
			} else {
				// Creates the register-date holder if absent so the eligibility check below always
				// has an instance.
				if (AppRegisterDate.instance == null) { //保護行為
					AppRegisterDate.instance = new AppRegisterDate();
				}
				// Failing the register-date eligibility shows the same taken label as the picked
				// flag.
				if (!CouponUtils.isEligible(AppRegisterDate.instance.getRegisterDate(), couponDetail)) {
					
					button.setText(R.string.coupon_generally_had_taken);
					button.getBackground().setLevel(1);
					ThemeColorHelper.getInstance();
					button.setTextColor(-6710887);
					button.setEnabled(false);
				}
			}
		}
		
		@Override
		final void updateButton(Button button){
            ThemeColorHelper.getInstance();
            ThemeColorHelper.getInstance();
            // Uses layered button coloring rather than the level background the default state
            // sets.
            TintHelper.setLayerButtonColor(button, -1487478, -1710619);
			updateStatus(button, null);
		};
		
		@Override
		final void notifyClick(ECouponTakeListener listener){
			if (listener != null) {
			    listener.onFirstDownloadTaken(couponDetail);
			}			
		};
	}

	/**
	 * Code coupons always hide the take button, so a hidden button gets no clicks and notifyClick
	 * does nothing.
	 */
	static final class CodeState extends ECouponState
	{
		/**
		 * Code
		 */
		public CodeState(ECouponDetail couponDetail) {
			super(couponDetail);
		}

		@Override
		public void updateStatus(Button button, ECouponMemberECouponStatusList couponStatus)
		{
			button.setVisibility(View.GONE);
		}
		
		@Override
		final void updateButton(Button button){
			button.setVisibility(View.GONE);
		};
		
		@Override
		final void notifyClick(ECouponTakeListener listener){
		};
		
		
	}	
}
