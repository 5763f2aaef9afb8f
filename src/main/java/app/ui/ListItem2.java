package app.ui;

/**
 * An item shown in the reward point gift grid.
 */
public interface ListItem2 {
	/**
	 * 0 is the header, 1 a gift cell and 2 the footer, matching GiftAdapter.
	 */
	int getViewType();

	boolean isClickable();

	boolean isAchieved();
}
