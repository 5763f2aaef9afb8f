/*
 * Builds and drives a collapsible menu header. createView inflates the header and wires its
 * checkbox and root clicks. bind sets the initial expanded or collapsed state from a settings
 * node. toggleExpand slides the panel and content in or out together. The caller must assign
 * panel, content and drawer before bind or toggleExpand run, since both use them directly.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 可展開選單列的狀態：箭頭 checkbox、左右兩側的 badge 以及展開的 panel
 */
public final class ExpandableMenuState {

	//自訂義的 View
	public View rootView;
	public CheckBox checkBox;
	public TextView leftBadge;
	public TextView rightBadge;
	/**
	 * Both flags start false, so setBadgesVisibility hides the badges until a caller sets them.
	 */
	public boolean leftVisible;
	public boolean rightVisible;

	//外部的 View
	public LayoutInflater inflater;
	public ToggleRelativeLayout drawer;
	public View content;
	public View panel;

	/**
	 * 兩側的 badge 要不要顯示
	 */

	public ExpandableMenuState(){
		rightVisible=false;
		leftVisible=false;
	}

	/**
	 * 點擊時展開或收合 panel
	 */
	final void toggleExpand() {
		ShopApplication.getInstance();
		ShopApplication.getInstance();
		ShopApplication.getInstance();
		EventTracker.sendEvent("ui_action", "branding", "\u54c1\u724c\u8b58\u5225_\u958b\u95dc");

		if (checkBox.getVisibility() == View.VISIBLE) {
			// Clicks are disabled for the length of the animation so a second tap cannot start a
			// competing slide.
			checkBox.setEnabled(false);
			rootView.setEnabled(false);

			if (panel.getVisibility() == View.VISIBLE) {
				animateHide();
				drawer.setVisibility(View.INVISIBLE);
				drawer.setIsHandle(false);
				return;
			}

			panel.setVisibility(View.VISIBLE);

			// Both views start one panel height above their rest position and slide down to 0; the
			// panel runs 5 ms shorter than the content.
			ObjectAnimator panelAnim = ObjectAnimator.ofFloat(panel, "translationY",
					new float[]{-panel.getHeight(), 0});

			panelAnim.setDuration(395L);

			ObjectAnimator contentAnim = ObjectAnimator.ofFloat(content, "translationY",
					new float[]{-panel.getHeight(), 0});

			contentAnim.setDuration(400L);

			//調整動畫同步化
			AnimatorSet animSet = new AnimatorSet();
			animSet.playTogether(panelAnim, contentAnim);
			animSet.start();
			// The listener is attached after start(); this still works because the animation runs
			// on later frames.
			animSet.addListener(new ViewEnableAnimListener(this));

			drawer.setVisibility(View.VISIBLE);
			drawer.setIsHandle(true);
		}
	}

	/**
	 * The second parameter is not read; the checkbox is always looked up by
	 * R.id.menu_expand_checkbox.
	 */
	public final View createView(int layout, int $checkBox) {
		//先定義好 LayoutInflater 然後參數就縮短
		LayoutInflater inflater1 = LayoutInflater.from(ShopApplication.getInstance());
		this.inflater = inflater1;

		//然後幫忙把大綱 view 建好
		this.rootView = inflater.inflate(layout, null);

		checkBox = (CheckBox) rootView.findViewById(R.id.menu_expand_checkbox);
		Context context = checkBox.getContext();
		ShopApplication.getAppResources();
		ShopApplication.getAppResources();
		Drawable icon = TintHelper
				.tintDrawableRes(
						context,
						R.drawable.navpanelocon,
						Color.WHITE,
						Color.WHITE);
		checkBox.setButtonDrawable(icon);
		checkBox.setOnClickListener(new BackClickListener7(this));

		//left badge
		this.leftBadge = (TextView) rootView.findViewById(R.id.menu_expand_badge_left);
		// Badge views are optional in the inflated layout, so both branches tolerate a layout
		// without them.
		if (leftBadge != null) {
			LayerDrawable layerDrawable =
					(LayerDrawable) rootView.getResources().getDrawable(R.drawable.menu_label_shape_left);
			GradientDrawable shapeDrawable_selected =
					(GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.shape_left_selected);
			GradientDrawable shapeDrawable_normal =
					(GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.shape_left_normal);

			shapeDrawable_selected.setColor(Color.WHITE);
			ShopApplication.getAppResources();
			shapeDrawable_normal.setColor(-55472);

			leftBadge.setBackgroundDrawable(layerDrawable);
		}

		//right badge
		this.rightBadge = (TextView) rootView.findViewById(R.id.menu_expand_badge_right);
		if (rightBadge != null) {
			LayerDrawable layerDrawable =
					(LayerDrawable) rootView.getResources().getDrawable(R.drawable.menu_label_shape_right);
			GradientDrawable shapeDrawable =
					(GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.gradient_drawable);

			shapeDrawable.setColor(Color.WHITE);

			rightBadge.setBackgroundDrawable(layerDrawable);
		}

		//root view
		this.rootView.setOnClickListener(new ToggleClickListener2(this));

		//最後要記得判定箭頭的方向
		updateCheckState();

		return rootView;
	}

	private void updateCheckState() {

		if (checkBox == null) {
			return;
		}

		boolean isExpanded = panel != null && panel.getVisibility() == View.VISIBLE;

		// The state is inverted: checked means collapsed and unchecked means expanded, which sets
		// the arrow direction.
		if (isExpanded) {
			checkBox.setChecked(false);
		} else {
			checkBox.setChecked(true);
		}
	}

	/**
	 * The argument only affects badges whose flag is set; any unflagged badge is forced to GONE
	 * whatever is passed.
	 */
	public final void setBadgesVisibility(int visibility) {
		if (leftBadge != null) {
			if (leftVisible) {
				leftBadge.setVisibility(visibility);
			}else{
				leftBadge.setVisibility(View.GONE);
			}
		}
		if (rightBadge != null) {
			if (rightVisible) {
				rightBadge.setVisibility(visibility);
			}else{
				rightBadge.setVisibility(View.GONE);
			}
		}
	}

	public final void bind(AnalyticsSettings node) {

		// If the node is disabled, the menu opens expanded and the node is marked enabled, so the
		// next bind on that node takes the collapsed branch.
		if (!node.isEnabled()) {

			panel.setVisibility(View.VISIBLE);
			drawer.setVisibility(View.VISIBLE);

			node.setEnabled(true);

		} else {

			// INVISIBLE rather than GONE keeps the panel in layout, so it still gets a height that
			// the layout listener can use.
			panel.setVisibility(View.INVISIBLE);
			panel.addOnLayoutChangeListener(new TranslateOnLayoutListener(this));

			drawer.setVisibility(View.GONE);
		}
		updateCheckState();
	}

	/**
	 * This mirrors the expand animation: both views move from 0 to minus the panel height, with
	 * the durations swapped.
	 */
	public final void animateHide() {

		ObjectAnimator panelAnim = ObjectAnimator.ofFloat(panel, "translationY",
				new float[]{0, -panel.getHeight()});

		panelAnim.setDuration(400L);

		ObjectAnimator contentAnim = ObjectAnimator.ofFloat(content, "translationY",
				new float[]{0, -panel.getHeight()});

		contentAnim.setDuration(395L);

		//調整動畫同步化
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(panelAnim, contentAnim);
		animSet.start();
		animSet.addListener(new SlideOutAnimatorListener(this));
	}
}
