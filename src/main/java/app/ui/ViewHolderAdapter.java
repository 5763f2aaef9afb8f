/*
 * Adapter whose view holders come from ItemAdapter2; it passes the root view of each created
 * MemberCardViewHolder to its binder.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class ViewHolderAdapter<Base> extends ItemAdapter2 {
    ContentRedirectActivity.ViewHolderBinder binder;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public final BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2<?> holder = super.createItemHolder(parent, viewType);
        if (holder instanceof MemberCardViewHolder) {
            // Without a binder nothing is passed. Each new member card holder replaces
            // binder.view, so binder.view refers to the most recently created one.
            if (binder != null) {
                binder.view = ((MemberCardViewHolder) holder).rootView;
            }
        }
        return holder;
    }
}
