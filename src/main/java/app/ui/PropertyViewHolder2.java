/*
 * A holder that renders a product's non-key properties as stacked rows inside its LinearLayout
 * item view. Each property gets one inflated view with a title and its content.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.List;

public class PropertyViewHolder2 extends BaseViewHolder2 {
    private LinearLayout container;

    public PropertyViewHolder2(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0f);
        // The item view must be a LinearLayout, or the cast fails.
        this.container = (LinearLayout)view;
    }

    @Override
    public final void bind(Object object, int n) {
        NotKeyPropertyItem notKeyPropertyItem = (NotKeyPropertyItem)object;
        // Rows are rebuilt on every bind, so a recycled holder does not keep rows from its
        // previous item.
        this.container.removeAllViews();
        List<SalePageNotKeyProperty> properties = notKeyPropertyItem.list;
        StringBuilder builder = new StringBuilder();
        for (SalePageNotKeyProperty salePageNotKeyProperty : properties) {
            View view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.property_view_holder2_layout, this.container, false);
            ((TextView)view.findViewById(R.id.property_view_holder2_id)).setText(salePageNotKeyProperty.Title);
            for (String string : salePageNotKeyProperty.ContentList) {
                // Content strings are joined with no separator, so ["S", "M"] shows as "SM".
                builder.append(string);
            }
            ((TextView)view.findViewById(R.id.property_view_holder2_id_2)).setText(builder.toString());
            // One builder is shared across properties and emptied after each row, so one
            // property's content does not carry into the next.
            builder.delete(0, builder.length());
            this.container.addView(view);
        }
    }
}
