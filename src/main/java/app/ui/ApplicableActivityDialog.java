/*
 * Builds a dialog that lists applicable-activity models in a vertical RecyclerView and forwards
 * item clicks to a caller-supplied listener. The private constructor makes the static factory the
 * only way to get an instance. The factory fills the list, stores the callback on the dialog and
 * then wires a click listener that wraps the dialog, so clicks reach the stored callback.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import java.util.ArrayList;

public final class ApplicableActivityDialog extends BaseDialog {

	/**
	 * Stays unset until the factory assigns it, so it holds a value only on dialogs obtained from
	 * create.
	 */
	@NonNull ApplicableActivityView.ActivityClickListener callback;

	private ApplicableActivityDialog(Context context) {
		super(context);
	}

	/**
	 * The callback parameter is a SalePageInfoFragment, but it is stored in the
	 * ActivityClickListener-typed field, so that fragment must implement the listener interface.
	 */
	public static ApplicableActivityDialog create(
		FragmentActivity context,
		@NonNull ArrayList<ProductApplicableActivityDetailModel> models,
		@NonNull SalePageInfoFragment callback) {

		ApplicableActivityDialog dialog = new ApplicableActivityDialog(context);
		ApplicableActivityView contentView = new ApplicableActivityView(context);
		LinearLayoutManager layoutManager = new LinearLayoutManager(contentView.getContext());
		ItemAdapter2 adapter = new ItemAdapter2<>();

		// Registers a single view type: each ProductApplicableActivityDetailModel item is bound
		// through ApplicableActivityViewHolder using the item layout, with the content view passed
		// along.
		adapter.registerViewType(
			ProductApplicableActivityDetailModel.class,
			ApplicableActivityViewHolder.class,
			R.layout.applicable_activity_dialog_item_view,
			contentView
		);
		adapter.addItems(models);

		contentView.recyclerView.setLayoutManager(layoutManager);
		contentView.recyclerView.setAdapter(adapter);

		// The callback is assigned before the click listener is created, so a click always finds
		// it set.
		dialog.callback = callback;
		contentView.setOnActivityClickListener(new DialogActivityClickListener(dialog));

		dialog.setContentView(contentView);

		return dialog;
	}
}
