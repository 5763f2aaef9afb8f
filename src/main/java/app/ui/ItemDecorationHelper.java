/*
 * Keeps a single spacing decoration on the RecyclerView, removing the previous one before adding a
 * replacement with the new spacing.
 */
package app.ui;

public final class ItemDecorationHelper {
	private GridSpacingItemDecoration2 decoration;

	public final void applyDecoration(DecoratableRecyclerView rv, int spacing) {

		if (decoration != null) {
			rv.removeItemDecoration(decoration);
		}

		decoration = new GridSpacingItemDecoration2(0, spacing);

		rv.addItemDecoration(decoration);
	}

	int spacing;
}
