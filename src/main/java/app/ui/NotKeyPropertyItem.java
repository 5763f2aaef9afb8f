/*
 * Item carrying a sale page's non-key properties; @NonNull is only checked by tools, so the
 * constructor still accepts null.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.ArrayList;

public class NotKeyPropertyItem
  implements ECouponEventMarker
{

    @NonNull
    public ArrayList<SalePageNotKeyProperty> list;

    public NotKeyPropertyItem(@NonNull ArrayList<SalePageNotKeyProperty> list)
    {
        this.list = list;
    }
}
