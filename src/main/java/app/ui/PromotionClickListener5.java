/*
 * Click handler that builds a promotion launcher from the card item's promotion id, with the flag
 * argument false. It launches it from the promotion container's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class PromotionClickListener5 implements View.OnClickListener
{
    private MemberCardInfo2 item;
    private MemberCardViewHolder parent;

    PromotionClickListener5(MemberCardViewHolder parent, MemberCardInfo2 item)
    {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        Context context = this.parent.promotionContainer.getContext();
        boolean flag = false;
        DialogFactory.buildPromotionLauncher(this.item.discountList.getPromotionId(), flag).launch(context);
    }
}
