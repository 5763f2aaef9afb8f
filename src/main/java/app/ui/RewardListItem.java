/*
 * Contract for reward list rows: the returned type chooses the holder in RewardListAdapter.
 */
package app.ui;

public interface RewardListItem
{
	int getViewType();
}
