/*
 * Handles tab changes in BrowseRecordFragment's banner. Each selection removes the old item
 * decoration and builds a new one, then sets the grid span, the adapter's default view type and
 * the fragment's listMode before refreshing. It also holds a static helper that maps status codes
 * to 0 or 1.
 */
package app.ui;

/**
 * Switches the browse record list between its layout modes.
 */
public class LayoutModeListener implements RadioBannerView.TabListener {

	private BrowseRecordFragment fragment;

	LayoutModeListener(BrowseRecordFragment fragment) {
		this.fragment = fragment;
	}

	public LayoutModeListener() {
	}

	/**
	 * Stores the new decoration on the fragment, so the next tab change removes exactly this
	 * instance. Example: offsets of 40 and 6 give a topSpacing of 46.
	 */
	private GridSpacingDecoration4 createItemDecoration(int viewType) {

		this.fragment.itemDecoration = new GridSpacingDecoration4();
		this.fragment.itemDecoration.layoutType = viewType;
		this.fragment.itemDecoration.spacing = (int) ShopApplication.getAppResources()
			.getDimension(R.dimen.product_list_spacing);

		this.fragment.itemDecoration.topSpacing =
			this.fragment.itemDecorationHelper.topOffset + this.fragment.itemDecorationHelper.bottomOffset;

		return this.fragment.itemDecoration;
	}

	@Override
	public final void onTabSelected(int position) {
		// Removing the previous decoration first keeps decorations from stacking across tab
		// changes.
		this.fragment.recyclerView.removeItemDecoration(this.fragment.itemDecoration);
		this.fragment.recyclerView.invalidateItemDecorations();

		// Position 0 gives span 1, view type 0 and Level2.b. Position 1 gives span 2, view type 1
		// and Level2.s. Any other position gives span 1, view type 2 and Level2.l.
		if (position == 0) {
			this.fragment.recyclerView.addItemDecoration(createItemDecoration(position));
			this.fragment.recyclerView.setViewSpan(1);
			this.fragment.adapter.defaultViewType = 0;
			this.fragment.listMode = Level2.b;
		} else if (position == 1) {
			this.fragment.recyclerView.addItemDecoration(createItemDecoration(position));
			this.fragment.recyclerView.setViewSpan(2);
			this.fragment.adapter.defaultViewType = 1;
			this.fragment.listMode = Level2.s;
		} else {
			this.fragment.recyclerView.addItemDecoration(createItemDecoration(position));
			this.fragment.recyclerView.setViewSpan(1);
			this.fragment.adapter.defaultViewType = 2;
			this.fragment.listMode = Level2.l;
		}

		// Rebinds all rows so they pick up the new default view type.
		this.fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onTabUnselected(int position) {
		// no-op
	}

	/**
	 * Maps a status code range to a category index (0 or 1).
	 */
	public static int codeToCategory(int code){
		// For example, 250 and 450 give 0, while 350, 503 and anything below 200 give 1.
		if (code >= 200 && code <= 299){
			return 0;
		}else if (code >= 300 && code <= 399){
			return 1;
		}else if (code >= 400 && code <= 499) {
			return 0;
		}else if (code >= 500){ 
			return 1;
		}
		return 1;
	}
}
