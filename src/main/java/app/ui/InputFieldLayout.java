/*
 * Compound form field that inflates a title, an error message and a MaskedEditText. init applies
 * code defaults first and then overrides them from XML attributes when they are present. showError
 * and hideError switch the error text, the field background, the trailing icon and the
 * cancel-click listener together, and they record the state in errorShown. ErrorClearingWatcher
 * reads that flag and calls hideError once the user edits the text. Setters change the views at
 * once, except setErrorIcon, which only takes effect on the next showError.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputFieldLayout extends LinearLayout {

    public TextView titleView;
    private TextView errorView;
    public MaskedEditText editText;


    /**
     * Package-private so that ErrorClearingWatcher can read it; only showError and hideError
     * change it.
     */
    boolean errorShown = false;

    /**
     * Resource ids swapped in by showError and hideError; an iconRes of 0 means no trailing
     * drawable in normal state.
     */
    private int normalBackgroundRes;
    private int errorBackgroundRes;
    private int iconRes;
    private int errorIconRes;


    public InputFieldLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public InputFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public InputFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passing this as the root attaches the inflated children directly to this layout.
        View view = inflate(getContext(), R.layout.layout_input, this);

        titleView = (TextView) view.findViewById(R.id.title);
        errorView = (TextView) view.findViewById(R.id.error_message);
        editText = (MaskedEditText) view.findViewById(R.id.edit_text);

        this.normalBackgroundRes = R.drawable.background_textfield;
        this.errorBackgroundRes = R.drawable.background_textfield_wrong;
        this.iconRes = 0;
        this.errorIconRes = R.drawable.cancel;

        // Default error text, replaced by the errorMsg attribute or by setErrorMsg.
        this.errorView.setText("\u8acb\u586b\u5165\u6b63\u78ba\u8cc7\u8a0a");
        this.titleView.setTextColor(Color.parseColor("#666666"));
        this.errorView.setTextColor(Color.parseColor("#ff5533"));
        this.editText.setBackgroundResource(normalBackgroundRes);

        // When the view is built from code there are no attrs, so the defaults set above stay in
        // place.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.TorlaNixInputView, defStyleAttr, defStyleRes);

            String title = a.getString(R.styleable.TorlaNixInputView_title);
            int titleColor = a.getColor(R.styleable.TorlaNixInputView_titleColor, Color.parseColor("#666666"));
            String errorMsg = a.getString(R.styleable.TorlaNixInputView_errorMsg);
            int errorMsgColor = a.getColor(R.styleable.TorlaNixInputView_errorMsgColor, Color.parseColor("#ff5533"));
            // Each fallback equals the default set above, so an omitted attribute keeps the same
            // look.
            this.iconRes = a.getResourceId(R.styleable.TorlaNixInputView_iconRes, 0);
            this.errorIconRes = a.getResourceId(R.styleable.TorlaNixInputView_errorIconRes, R.drawable.cancel);
            this.normalBackgroundRes = a.getResourceId(R.styleable.TorlaNixInputView_normalBackgroundRes, R.drawable.background_textfield);
            this.errorBackgroundRes = a.getResourceId(R.styleable.TorlaNixInputView_errorBackgroundRes, R.drawable.background_textfield_wrong);

            if (title != null) {
                this.titleView.setText(title);
            }
            this.titleView.setTextColor(titleColor);

            if (errorMsg != null) {
                this.errorView.setText(errorMsg);
            }
            this.errorView.setTextColor(errorMsgColor);
            // Applied again because the attribute may have replaced normalBackgroundRes.
            this.editText.setBackgroundResource(normalBackgroundRes);

            // The TypedArray must be recycled after all values are read.
            a.recycle();
        }

        // Registered on every construction path, so any edit clears a visible error.
        editText.addTextChangedListener(new ErrorClearingWatcher(InputFieldLayout.this));
    }

    public void setTitle(String title) {
        if (titleView != null) {

            this.titleView.setText(title);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {

            this.titleView.setText(title);
        }
    }

    public void setTitleColor(int titleColor) {
        if (titleView != null) {

            this.titleView.setTextColor(titleColor);
        }
    }

    public void setText(String text) {
        if (editText != null) {

            editText.setText(text);
        }
    }

    public void setText(CharSequence text) {
        if (editText != null) {

            editText.setText(text);
        }
    }


    public void setTextColor(int editTextColor) {
        if (editText != null) {

            this.editText.setTextColor(editTextColor);
        }
    }

    public void setHint(String hint) {
        if (editText != null) {

            editText.setHint(hint);
        }
    }

    public void setErrorMsg(String msg) {
        if (errorView != null) {

            this.errorView.setText(msg);
        }
    }

    public final void showError() {
        errorView.setVisibility(VISIBLE);
        editText.setBackgroundResource(errorBackgroundRes);
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.errorIconRes, 0);
        // While the error shows, the edit text's cancel click is routed to a ClearTextListener
        // bound to this layout; hideError removes it by passing null.
        editText.setOnCancelClickListener(new ClearTextListener(InputFieldLayout.this));

        errorShown = true;
    }

    public final void hideError() {
        errorView.setVisibility(GONE);
        editText.setBackgroundResource(normalBackgroundRes);
        // Restores the normal trailing icon, which is none when iconRes is 0.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        editText.setOnCancelClickListener(null);

        errorShown = false;
    }

    /**
     * Applied right away even while an error is shown, so it replaces the error icon until the
     * next showError.
     */
    public void setIcon(int resId) {
        this.iconRes = resId;
        if (editText != null) {

            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.iconRes, 0);
        }
    }

    /**
     * Only stored; the new icon appears on the next showError.
     */
    public void setErrorIcon(int resId) {
        this.errorIconRes = resId;

    }

    /**
     * Adds a watcher rather than replacing one, so the error-clearing watcher keeps running.
     */
    public void setTextWatcher(TextWatcher watcher) {
        if (editText != null) {

            editText.addTextChangedListener(watcher);
        }
    }

    public OnFocusChangeListener focusChangeListener;
}
