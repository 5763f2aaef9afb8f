/*
 * Drawer toggle for the home screen that reports drawer state on the default EventBus: a
 * SlidingMenuCloseEvent on close, and on open the string "onSlidingMenuOpened" plus a screen view
 * sent to the analytics tracker. Each override calls the superclass first, so the toggle's own
 * state updates before the events go out.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlanix.event.SlidingMenuCloseEvent;

final class SlidingMenuDrawerToggle extends ActionBarDrawerToggle
{

	SlidingMenuDrawerToggle(HomeActivity activity, HomeActivity activity1, DrawerLayout drawerLayout, Toolbar toolbar1, int i,
			int i1)
	{
		// activity1 and toolbar1 go to the superclass with two fixed description strings; activity
		// is kept for the screen-name lookup.
		super(activity1, drawerLayout, toolbar1, R.string.sliding_menu_drawer_toggle_string_2, R.string.sliding_menu_drawer_toggle_string);
		this.activity = activity;
	}

	private HomeActivity activity;

	@Override
	public void onDrawerClosed(View drawerView)
	{
		super.onDrawerClosed(drawerView);
		EventBus.getDefault().post(new SlidingMenuCloseEvent());
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
		super.onDrawerOpened(drawerView);
		// A plain String is posted, so only subscribers taking String events receive it.
		EventBus.getDefault().post("onSlidingMenuOpened");
		AnalyticsTracker.sendScreenViewWithDimension(this.activity.getString(R.string.ga_screen_name_main_category));

	}
}
