/*
 * Supplies a toolbar cart button: an icon plus a bouncing count badge, and a tap on either opens
 * the cart handler. The count comes from the shared preferences key "shoppingCart.count" held by
 * CartCountPreferences. It is read once when onCreateActionView builds the view, and again each
 * time refreshBadge is called. refreshBadge relies on onCreateActionView having run first, because
 * until then badgeView is null and the call does nothing.
 */
package com.torlanix;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import app.ui.AnalyticsTracker;
import app.ui.DialogFactory;
import app.ui.BounceTextView;
import app.ui.ShopApplication;
import app.ui.CartCountStore;
import app.ui.TintHelper;

public class ShoppingCartActionProvider extends ActionProvider implements
		View.OnClickListener {
	private final Context context;

	protected ImageButton cartButton;
	protected BounceTextView badgeView;
	/**
	 * Created in the constructor so that onCreateActionView and refreshBadge both read the same
	 * preference store.
	 */
	private CartCountStore.CartCountPreferences cartPreferences;

	public ShoppingCartActionProvider(Context context) {
		super(context);
		this.context = context;
		cartPreferences = new CartCountStore.CartCountPreferences(context);
	}

	@Override
	public View onCreateActionView() {
		View view = LayoutInflater.from(context).inflate(com.torlanix.R.layout.toolbar_right_button, null);
		cartButton = (ImageButton)view.findViewById(R.id.button);
		ShopApplication.getAppResources();
		ShopApplication.getAppResources();
		TintHelper.tintImageView(cartButton, 0xffffffff, 0xffffffff);

		badgeView = (BounceTextView)view.findViewById(com.torlanix.R.id.button_badge);
		ShopApplication.getAppResources();
		badgeView.setTextColor(0xffffffff);

		// The root, the icon and the badge share this listener, so a tap anywhere on the button
		// reaches onClick.
		view.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		badgeView.setOnClickListener(this);

		// The badge background is a layer list whose solid and gradient layers are looked up by id
		// and recoloured in place, so the drawable resource must keep both ids as GradientDrawable
		// layers or these casts fail.
		LayerDrawable layerDrawable = (LayerDrawable)getContext().getResources().getDrawable(com.torlanix.R.drawable.shape_toolbar_badge);
		GradientDrawable solidDrawable = (GradientDrawable)layerDrawable.findDrawableByLayerId(com.torlanix.R.id.solid_shape);
        GradientDrawable gradientDrawable = (GradientDrawable)layerDrawable.findDrawableByLayerId(com.torlanix.R.id.gradient_shape);

		solidDrawable.setColor(0xffffffff);
		ShopApplication.getAppResources();
        gradientDrawable.setColor(0xffff2750);

		badgeView.setBackgroundDrawable(layerDrawable);

		CartCountStore.CartCountPreferences store = cartPreferences;
		int total;
		// A missing key counts as zero. For example, a stored 3 shows "3", while a stored 0 or a
		// negative value hides the badge.
		if (store.sharedPreferences.contains("shoppingCart.count")) {
			total = store.sharedPreferences.getInt("shoppingCart.count", 0);
		} else {
			total = 0;
		}
		if (badgeView != null) {
			if (total > 0) {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText("" + total);
			}
			else {
				badgeView.setVisibility(View.GONE);
			}
		}

		return view;
	}

	public final void refreshBadge() {
		CartCountStore.CartCountPreferences store = cartPreferences;
		int total;
		if (store.sharedPreferences.contains("shoppingCart.count")) {
			total = store.sharedPreferences.getInt("shoppingCart.count", 0);
		} else {
			total = 0;
		}
		if (badgeView != null) {
			if (total > 0) {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText("" + total);
				BounceTextView badge = badgeView;
				// A positive count uses style 0 with the default duration, while a zero count in
				// the else branch uses styleShrink with shortDuration; both get a new interpolator
				// and no start delay.
				badge.style = 0;
				badge.duration = BounceTextView.defaultDuration;
				badge.interpolator = new AccelerateDecelerateInterpolator();
				badge.startDelay = 0;
				// only restart the bounce when it is not already playing
				if (!badge.animatorSet.isRunning()) {
					badge.setAnimation();
					badge.animatorSet.start();
				}
			} else {
				badgeView.setVisibility(View.GONE);
				BounceTextView badge = badgeView;
				badge.style = BounceTextView.styleShrink;
				badge.duration = BounceTextView.shortDuration;
				badge.interpolator = new AccelerateDecelerateInterpolator();
				badge.startDelay = 0;
				if (!badge.animatorSet.isRunning()) {
					badge.setAnimation();
					badge.animatorSet.start();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		getContext();
		getContext();
		// Logs the tap as an analytics event under the "android_navibar" category before handing
		// the context to DialogFactory.startHome.
		AnalyticsTracker.trackEventCategory("android_navibar", "購物車");
		DialogFactory.startHome(context);
	}
}
