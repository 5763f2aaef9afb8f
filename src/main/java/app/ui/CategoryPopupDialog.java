/*
 * Shows the shared category list in an AlertDialog, scrolled to the entry given by the mode passed
 * in, with a home button that closes it. If the shared holder has no categories yet, show only
 * starts a fetch and returns with no dialog, so it has to be called again once data arrives. The
 * dialog is kept in a static holder so the static dismiss closes the one opened last, and the item
 * listener can be attached only after show has built the panel.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public final class CategoryPopupDialog
{

	public CategoryPopupDialog(final Context context, final int mode)
	{
		this.context = context;
		this.listMode = mode;
	}

	private final int listMode;

	public static final class DialogHolder
	{
		DialogInterface dialog;
	}

	/**
	 * Static, so all instances share it and only one open dialog is tracked at a time.
	 */
	private static DialogHolder dialogHolder = new DialogHolder();
	final Context context;
	public ListPanel adapter;

	public final void show()
	{
		if (CategoryListHolder.instance == null)
		{
			CategoryListHolder.instance = new CategoryListHolder();
		}

		if (CategoryListHolder.instance.categories.size() == 0)
		{
			if (CategoryListHolder.instance == null)
			{
				CategoryListHolder.instance = new CategoryListHolder();
			}

			CategoryListHolder holder = CategoryListHolder.instance;
			// The fetch result goes to ShopCategoryListSubscriber with the holder; nothing is
			// displayed on this call.
			TorlaNixApiClient.fetchShopCategoryList(630).subscribe(new ShopCategoryListSubscriber(holder));
			return;
		}

		final AlertDialog dialog = new AlertDialog.Builder(this.context).create();
        dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialogHolder.dialog = dialog;

		final View popover = LayoutInflater.from(this.context).inflate(
				R.layout.module_category_list_panel, null);

		final RelativeLayout popoverContent = (RelativeLayout) popover
				.findViewById(R.id.popover_content);

		if (CategoryListHolder.instance == null)
		{
			CategoryListHolder.instance = new CategoryListHolder();
		}
		final ArrayList<CategoryItem3> tempCategories = CategoryListHolder.instance.toCategoryItems();

		this.adapter = new ListPanel(this.context, tempCategories);
		popoverContent.addView(this.adapter.view);

		final Window window = dialog.getWindow();
        window.setContentView(popover);
        // listMode picks the item to scroll to; check marks are then turned on in the list
        // adapter.
        adapter.scrollToItem(this.listMode);
        adapter.adapter.showCheck = true;

        window.findViewById(R.id.homeButton).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
	}

	/**
	 * Does nothing until show has built the panel, for example when show returned early to fetch
	 * categories.
	 */
	public final void setOnItemSelectedListener(
			final CategoryTreeAdapter.ItemClickListener listener)
	{
		if (this.adapter != null)
		{
			ListPanel panel = this.adapter;
			panel.itemListener = listener;
			panel.adapter.itemClickListener = panel.itemListener;
		}
	}

	public static void dismiss()
	{
		if (dialogHolder.dialog != null)
		{
			dialogHolder.dialog.dismiss();
		}

		// Cleared even when already null, so repeated calls are harmless.
		dialogHolder.dialog = null;

	}

}
