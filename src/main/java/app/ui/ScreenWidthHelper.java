/*
 * Computes the content width in pixels: the default display's width less the left and right
 * content paddings.
 */
package app.ui;

import android.content.Context;
import android.view.WindowManager;

final class ScreenWidthHelper {
	private Context context;

	public ScreenWidthHelper(Context context) {
		this.context = context;
	}

	public final int getAvailableWidth() {
		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int windowWidth = window.getDefaultDisplay().getWidth();
		int paddingLeft = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.content_left_padding);
		int paddingRight = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.content_right_padding);
		// A 1080 px display with 48 px of padding on each side gives 984.
		return windowWidth - paddingLeft - paddingRight;
	}
}
