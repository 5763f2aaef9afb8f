/*
 * Looks up the row's two text views once, in the constructor. Each bind then fills them again, so
 * a reused row shows the new model's texts.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * Row of the applicable-activity dialog: the activity's label and its title. Created by
 * ItemAdapter2 through the (View) constructor.
 */
public class ApplicableActivityViewHolder extends BaseViewHolder2<ProductApplicableActivityDetailModel> {
    private TextView nameView;
    private TextView descView;

    public ApplicableActivityViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_activity_name);
        this.descView = (TextView) itemView.findViewById(R.id.tv_activity_desc);
    }

    @Override
    public void bind(ProductApplicableActivityDetailModel model, int position) {
        // Each view is checked for null, so a row layout without one of these ids still shows the
        // other text instead of throwing.
        if (this.nameView != null) {
            this.nameView.setText(model.label);
        }
        if (this.descView != null) {
            this.descView.setText(model.title);
        }
    }
}
