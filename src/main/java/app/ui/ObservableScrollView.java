/*
 * ScrollView that calls one optional listener after every scroll change, without passing the
 * offsets. Setting a new listener replaces the old one, and null stops the calls.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private ScrollListener scrollListener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public ObservableScrollView(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
	}

	public void setOnScrollListener(ObservableScrollView.ScrollListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * The superclass runs first, so getScrollX and getScrollY already return the new position when
	 * the listener fires.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (this.scrollListener != null) {
			this.scrollListener.onScrolled();
		}
	}

	public interface ScrollListener {
		void onScrolled();
	}
}
