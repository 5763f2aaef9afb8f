/*
 * Keeps the unmasked value in the public text field while the screen may show asterisks. It
 * watches its own text and focus: after it first gains focus, every edit copies the editor's
 * content into text. Focus changes reach callers only through the focusListener field, because the
 * overridden setOnFocusChangeListener discards listeners. Masking applies only to later setText
 * calls.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 可將文字第 5 至 8 個字元以 * 遮蔽的 EditText，
 * 點擊右側圖示時會通知 CancelClickListener。
 */
public class MaskedEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * Stands in for the normal focus listener; onFocusChange forwards every focus change to it
     * when it is not null.
     */
    public OnFocusChangeListener focusListener;

    public interface CancelClickListener {

        void onCancelClick();

    }
    /**
     * Set true on the first focus gain and never set back, so text tracking stays on once the user
     * has focused the field.
     */
    private boolean focused = false;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the editor's full current content, not just the changed span.
        if (this.focused)
            this.text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Holds the value last given to setText, or the editor content after edits once focused;
     * starts empty.
     */
    public CharSequence text = "";
    private boolean masked = false;
    private CancelClickListener cancelListener;

    public void setOnCancelClickListener(CancelClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        new StringBuilder("settext ").append(text);
        this.text = text;
        // Masking needs at least 8 characters so that indices 4 to 7 exist; null, shorter or
        // unmasked text is shown as given.
        if (!this.masked || text == null || text.length() < 8) {
            super.setText(text, type);
        } else {

            StringBuilder displayText = new StringBuilder(text);
            // Example: 0912345678 is displayed as 0912****78, while text keeps the full digits.
            for (int i = 4; i <= 7; i++) {
                displayText.setCharAt(i, '*');
            }
            super.setText(displayText.toString(), type);
        }
    }

    /**
     * Affects only later setText calls; text already displayed is not re-masked.
     */
    public void setIsMask(boolean isMask) {
        this.masked = isMask;
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view is its own watcher and focus listener; super's setter is called directly
        // because this class's override drops listeners.
        this.addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
    }

    public MaskedEditText(Context context) {
        super(context);
        this.addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // 焦點監聽請改設 focusListener 欄位
        try {
            // The listener argument is discarded; the exception is thrown and caught only to print
            // a stack trace.
            throw new Exception("should not use this");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts as hitting the right-hand drawable when the view-local X is within that
        // drawable's width of the view's right edge. The event still goes on to super afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.getCompoundDrawables()[2] != null) {
                // Example: with a view width of 400 and a drawable 48 pixels wide, releases at x
                // 352 or beyond trigger the cancel listener.
                if (event.getX() >= (this.getWidth() - this
                        .getCompoundDrawables()[2].getBounds().width())) {
                    if (this.cancelListener != null) {

                        this.cancelListener.onCancelClick();
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves focused unchanged.
        if (hasFocus) {
            this.focused = true;
        }
        if (this.focusListener != null) {
            this.focusListener.onFocusChange(v, hasFocus);
        }
    }
}
