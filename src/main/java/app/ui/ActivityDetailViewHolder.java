/*
 * Shows one applicable-activity detail in a list row: the constructor finds both views once, and
 * bind refills them from the model each time the row is reused.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

public class ActivityDetailViewHolder extends BaseViewHolder2<ProductApplicableActivityDetailModel>
{
    private TextView descView;
    private MessageLayout nameView;

    public ActivityDetailViewHolder(View itemView)
    {
        super(itemView);
        ViewCompat.setElevation(itemView, 2);
        nameView = (MessageLayout)itemView.findViewById(R.id.tv_activity_name);
        descView = (TextView)itemView.findViewById(R.id.tv_activity_desc);
    }

    @Override
    public void bind(ProductApplicableActivityDetailModel model, int position)
    {
        // The model's title goes to the description view, and its label goes to the name view.
        descView.setText(model.title);
        nameView.setText(model.label);
    }
}
