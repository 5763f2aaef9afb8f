/*
 * Wraps an inflated EditText and eye icon in a RelativeLayout, set up from styled attributes at
 * construction, and adds a red shake for errors plus switching between masked and plain text or
 * phone input. The inputType field holds the type last applied through applyInputType, and shake
 * and updateMask compare it with the two masked types. When the icon is visible, shake sets
 * wasMasked and shows any masked text plainly; a later updateMask restores normal colours and
 * applies the text mask if the input is plain and wasMasked is set. Text changes reach a
 * CompositeTextWatcher registered in init.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Edit text layout with a shake error animation and a password mask toggle.
 */
public class AnimationInputLayout extends RelativeLayout
{
	public AnimationInputLayout(final Context context)
	{
		super(context);
		// Every constructor funnels into init; the shorter forms pass null attributes and a zero
		// default style.
		this.init(context, null, 0);
	}

	public AnimationInputLayout(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		this.init(context, attrs, 0);
	}

	public AnimationInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.init(context, attrs, defStyleAttr);
	}

	/**
	 * Kept so ShowKeyboardRunnable and hideKeyboard can reach the input method service after
	 * construction.
	 */
	private Context context;

	/**
	 * Stays 0 until a mask method runs, so at first it matches neither masked type.
	 */
	public int inputType;

	public EditText editText;

	public ImageView maskIcon;

	/**
	 * Set by shake when the icon is visible so updateMask knows to apply the mask again; cleared
	 * once it does.
	 */
	private boolean wasMasked;
	private InputModes inputModes = new InputModes();


	/**
	 * The four input types: text and phone classes, each with and without the password variation.
	 */
	final class InputModes
	{
		private AnimationInputLayout outer = AnimationInputLayout.this;

		private int textMaskType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
		private int textType = InputType.TYPE_CLASS_TEXT;
		private int numberMaskType = InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
		private int numberType = InputType.TYPE_CLASS_PHONE;
	}
	public ArrayList<TextWatcher> items = new ArrayList<>();

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this view;
	 * hideKeyboard uses it to cancel showKeyboardTask.
	 */
	public Handler handler;

	public ShowKeyboardRunnable showKeyboardTask;

	/**
	 * Shows the soft keyboard for editText with SHOW_IMPLICIT; the null check covers a missing
	 * service.
	 */
	final class ShowKeyboardRunnable implements Runnable
	{
		private AnimationInputLayout outer = AnimationInputLayout.this;

		@Override
		public final void run()
		{
			InputMethodManager imm = (InputMethodManager) this.outer.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.showSoftInput(this.outer.editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	private void init(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		this.context = context;
		// Inflating with this as root attaches the layout's children here, so the lookups below
		// search that tree.
		View root = inflate(context, R.layout.common_ui_view_animation_input_layout, this);
		this.editText = (EditText) root.findViewById(R.id.common_ui_view_animation_input_layout_edit);
		this.maskIcon = (ImageView) root.findViewById(R.id.common_ui_view_animation_input_layout_img);

		this.editText.setSingleLine();

		this.editText.setFocusable(true);
		this.editText.setFocusableInTouchMode(true);
		this.editText.requestFocus();

		this.handler = new Handler();
		this.showKeyboardTask = new ShowKeyboardRunnable();

		// FOCUS_AFTER_DESCENDANTS lets the inner EditText take focus before this layout itself.
		this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

		TypedArray baseInput = null;
		try
		{
			// Index use below: 0 max length (default 20), 1 single line (default true), 2 hint, 3
			// left drawable; these must follow the styleable array's order.
			baseInput = context.obtainStyledAttributes(attrs, AppAttrs.MaskImageStyleable.AnimationInputLayout, defStyleAttr, 0);

			String hint = baseInput.getString(2);
			boolean singleLine = baseInput.getBoolean(1, true);
			int MaxLength = baseInput.getInt(0, 20);
			Drawable leftDrawable = baseInput.getDrawable(3);

			String hintMessage = "---> hint : " + hint;
			new Throwable().getStackTrace();

			this.editText.setHint(hint);
			this.editText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

			// Single line was already set above, so a false attribute does not undo it.
			if (singleLine)
			{
				this.editText.setSingleLine();
			}

			// Replaces any existing filters with one length filter; with the default 20, a 21st
			// typed character is dropped.
			final InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(MaxLength);
			this.editText.setFilters(FilterArray);
		}
		finally
		{
			// Recycling in finally releases the TypedArray even if reading an attribute throws.
			if (baseInput != null)
			{
				baseInput.recycle();
			}
		}

		this.editText.addTextChangedListener(new CompositeTextWatcher(this));

		// Resets colours; wasMasked is still false here, so no mask is applied.
		this.updateMask();
	}

	/**
	 * The listener is attached to the shake animator, so it hears events such as the end of the
	 * 500 ms shake.
	 */
	public final void shake(AnimatorListenerAdapter listener)
	{
		this.editText.setBackgroundResource(R.drawable.common_animation_input_layout_red_bg);
		this.editText.setTextColor(Color.RED);

		// wasMasked is set whenever the icon is visible, even if the input is already plain.
		if (this.maskIcon.getVisibility() == View.VISIBLE)
		{
			this.wasMasked = true;
			boolean isMasked = this.inputType == this.inputModes.textMaskType || this
					.inputType == this.inputModes.numberMaskType;

			if (isMasked)
			{
				this.setTextNoMask();
			}
		}


		// Moves the whole layout horizontally in pixels: ±25 twice, ±15, ±6, then 0, so the swing
		// shrinks and ends where it started.
		ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, 25, -25, 25, -25, 15, -15, 6,
				-6, 0);
		moveAnimator.addListener(listener);

		moveAnimator.setDuration(500);
		moveAnimator.start();
	}

	public final void updateMask()
	{
		this.setNormal();

		if (this.maskIcon.getVisibility() == View.VISIBLE)
		{
			boolean isMasked = this.inputType == this.inputModes.textMaskType || this
					.inputType == this.inputModes.numberMaskType;

			if (!isMasked && this.wasMasked)
			{
				this.setTextMask();
				this.wasMasked = false;
			}
		}
	}

	/**
	 * True when the change removed characters, for example a backspace: fewer characters came in
	 * than were replaced.
	 */
	public final boolean isDeletion(int before, int count)
	{
		// Backspace over one character gives before 1, count 0, so true; typing one gives 0 and 1,
		// so false; an equal-length replacement is also false.
		return before > count;
	}

	public void setNormal()
	{
		this.editText.setBackgroundResource(R.drawable.common_animation_input_layout_normal_bg);
		this.editText.setTextColor(Color.BLACK);
	}

	@SuppressWarnings("unused")
	public void setOnEditListener(TextView.OnEditorActionListener l)
	{
		this.editText.setOnEditorActionListener(l);
	}

	public void setText(String text)
	{
		this.editText.setText(text);
	}

	public void setHint(String text)
	{
		this.editText.setHint(text);
	}

	public final void hideKeyboard()
	{
		// Cancelling the pending show task first stops a delayed run from reopening the keyboard
		// right after it is hidden.
		this.handler.removeCallbacks(this.showKeyboardTask);

		InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
		}
	}

	public void setTextMask()
	{
		applyInputType(this.inputModes.textMaskType, true);
	}

	public void setTextNoMask()
	{
		applyInputType(this.inputModes.textType, false);
	}

	public void setNumberMask()
	{
		applyInputType(this.inputModes.numberMaskType, true);
	}

	public void setNumberNoMask()
	{
		applyInputType(this.inputModes.numberType, false);
	}

	@SuppressWarnings("unused")
	public void setTextChangedListener(TextWatcher textWatcher)
	{
		this.editText.addTextChangedListener(textWatcher);
	}

	/**
	 * The type is stored before applying it so later mask checks see the new state; the caret goes
	 * after the last character, and a hollow eye marks masked input, a filled eye plain.
	 */
	private void applyInputType(int type, boolean isMasked)
	{
		this.inputType = type;
		this.editText.setInputType(type);
		this.editText.setSelection(this.editText.getText().length());

		if (isMasked)
		{
			this.maskIcon.setImageResource(R.drawable.common_animation_input_layout_eye_hollow);
		}
		else
		{
			this.maskIcon.setImageResource(R.drawable.common_animation_input_layout_eye_fill);
		}
	}
}
