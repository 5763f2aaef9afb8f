/*
 * Click handler for the sale page detail button that passes the holder's pageUrl to its callback.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

final class SalePageClickListener5 implements View.OnClickListener
{
    private SalePageInfoViewHolder owner;

    /* package */ SalePageClickListener5(SalePageInfoViewHolder owner)
    {
        this.owner = owner;
    }


    @Override public void onClick(View v)
    {
        // Both values are read at click time, so later changes to the holder apply. A null or
        // empty url, or a missing callback, makes the click do nothing.
        if (!TextUtils.isEmpty(owner.pageUrl) && owner.callback != null) {
            owner.callback.onLinkClicked(owner.pageUrl);
        }
    }
}
