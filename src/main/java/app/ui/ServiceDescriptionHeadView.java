/*
 * Custom layout that reads a description string from attribute index 0 of its styleable, inflates
 * its own layout into itself and shows the description in that layout's text view. Every
 * constructor reads and recycles the attributes before inflating, because inflateDescription uses
 * the stored description.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceDescriptionHeadView extends RelativeLayout {
	private String description;

	public ServiceDescriptionHeadView(Context context) {
		super(context);
		// With no attribute set only theme and default values apply, so description may be null
		// and the text then shows empty.
		TypedArray typedArray = getContext().obtainStyledAttributes(null, R.styleable.ServiceDescriptionHeadView, 0, 0);
		description = typedArray.getString(0);
		typedArray.recycle();
		inflateDescription();
	}

	public ServiceDescriptionHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ServiceDescriptionHeadView, 0, 0);
		description = typedArray.getString(0);
		typedArray.recycle();
		inflateDescription();
	}

	public ServiceDescriptionHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ServiceDescriptionHeadView, defStyle, 0);
		description = typedArray.getString(0);
		typedArray.recycle();
		inflateDescription();
	}

	private void inflateDescription(){
		LayoutInflater inflater = LayoutInflater.from(getContext());

		// Attached to this view, so the inflated children sit inside it and v is this view itself.
		View v = inflater.inflate(R.layout.serivce_description_headview, this, true);

		TextView descriptionText = (TextView) v.findViewById(R.id.descriptionText);
		descriptionText.setText(description);
	}
}
