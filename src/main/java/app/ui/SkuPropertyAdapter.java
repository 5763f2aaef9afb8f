/*
 * Abstract source of option buttons for one SkuPropertyGroup. Subclasses report the count, create
 * a Button per position, bind views, and return the list that the group walks when it enables,
 * hides and selects options. The constructor keeps an inflater built from the context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.List;

public abstract class SkuPropertyAdapter {

    private LayoutInflater inflater;

    public SkuPropertyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getCount();

    public abstract Button createView(LayoutInflater inflater, int position);

    public abstract void bindItem(View view);

    public abstract List<View> getItems();
}
