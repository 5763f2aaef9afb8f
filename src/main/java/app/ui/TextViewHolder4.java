/*
 * Binds a TextItem6's text into the row's text view. A model of any other type throws
 * ClassCastException in bind, and position is not used.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public class TextViewHolder4 extends BaseViewHolder2 {
	private TextView textView;

	public TextViewHolder4(View itemView) {
		super(itemView);
		this.textView = (TextView) itemView.findViewById(R.id.order_item_text_view);
	}

	@Override
	public final void bind(Object viewModels, int position)
	{
		TextItem6 viewModels1 = (TextItem6) viewModels;
		textView.setText(viewModels1.text);
	}
}
