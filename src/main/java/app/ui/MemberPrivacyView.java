/*
 * Linear layout that inflates the member privacy layout and exposes setters for click listeners on
 * its privacy text and member-rights text. Every constructor runs initViews, so both setters work
 * as soon as the view exists.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.R;

public class MemberPrivacyView extends LinearLayout
{
    private TextView privacyText;
    private TextView memberRightText;
    public MemberPrivacyView(Context context)
    {
        super(context);
        this.initViews(context);
    }

    public MemberPrivacyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initViews(context);
    }

    public MemberPrivacyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    private void initViews(Context context)
    {
        // View.inflate with this as root attaches the layout and returns this view, so the lookups
        // below find the inflated text views.
        View v = inflate(context, R.layout.view_member_privacy, this);

        this.privacyText = (TextView) v.findViewById(R.id.privacy_text);
        this.memberRightText  = (TextView) v.findViewById(R.id.member_rights_text);
    }

    /**
     * Passing null removes any earlier listener from the privacy text.
     */
    public void setPrivacyListener (OnClickListener listener)
    {
        this.privacyText.setOnClickListener(listener);
    }

    public void setMemberRightListener (OnClickListener listener)
    {
        this.memberRightText.setOnClickListener(listener);
    }
}
