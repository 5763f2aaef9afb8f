/*
 * Callback contract that receives the position of a selected tab.
 */
package app.ui;

public interface TabSelectListener {
	void onTabSelected(int position);
}
