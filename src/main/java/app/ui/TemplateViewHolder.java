package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of the info module detail list; InfoModuleAdapter binds each item through bind.
 */
public abstract class TemplateViewHolder extends RecyclerView.ViewHolder {

    public TemplateViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called again whenever a recycled row is rebound, so it must set every view it uses.
     */
    public abstract void bind(CountProvider item, int position);
}
