/*
 * Clickable text span that forwards clicks to the onClickListener of its VipKeyInForm, when one is
 * set.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan
{
    private VipKeyInForm link;

    LinkSpan(VipKeyInForm form)
    {
        link = form;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.link.onClickListener != null)
        {
            this.link.onClickListener.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint)
    {
        // Because super is not called, ClickableSpan's default link color and underline are
        // dropped; this fixed color with no underline applies instead.
        textPaint.setColor(Color.parseColor("#0094FC"));
        textPaint.setUnderlineText(false);
    }
}
