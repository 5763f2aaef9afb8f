/*
 * Builds a compound view that inflates a title, subtitle and detail layout into itself. It fills
 * the three TextViews from XML attributes of the ServiceDescriptionChildView styleable. Every
 * constructor goes through loadAttributes, which reads the strings and then binds the views, so
 * the texts are set once at creation. Only detailView is kept for later access.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceDescriptionView extends RelativeLayout {

    private String title;
    private String subtitle;
    private String detail;

    TextView detailView;

    public ServiceDescriptionView(Context context) {
        super(context);
        // With no attribute set, the three strings read back as null, so the text views start
        // empty.
        loadAttributes(null, 0);
    }

    public ServiceDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public ServiceDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs, defStyle);
    }

    private void loadAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ServiceDescriptionChildView, defStyle, 0);
        title = typedArray.getString(R.styleable.ServiceDescriptionChildView_title);
        subtitle = typedArray.getString(R.styleable.ServiceDescriptionChildView_subtitle);
        detail = typedArray.getString(R.styleable.ServiceDescriptionChildView_detail);
        // The TypedArray is recycled once all three strings are read, before bindViews runs.
        typedArray.recycle();

        bindViews();
    }

    private void bindViews() {
        // Attaching to this adds the layout as children of this RelativeLayout, and the returned v
        // is this view, so the lookups search those children.
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_store_service_description_child_layout, this, true);
        TextView titleView = (TextView) v.findViewById(R.id.service_description_child_view_title);
        TextView subTitle = (TextView) v.findViewById(R.id.service_description_child_view_subtitle);
        // Kept as a field so package code can change the detail text after creation.
        detailView = (TextView) v.findViewById(R.id.service_description_child_view_detail);
        titleView.setText(title);
        subTitle.setText(subtitle);
        detailView.setText(detail);
    }

}
