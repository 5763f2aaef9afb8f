/*
 * Abstract RelativeLayout that shows an empty-state screen, inflated from one layout: an image, a
 * large title, a small title and an optional outlined, rounded button. Every constructor funnels
 * into init. init finds the child views, colors the button with the subclass's getAccentColor and,
 * when XML attributes are given, applies the CommonEmptyView image, texts and button visibility.
 * The setters change those children afterwards.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseView extends RelativeLayout {
    private TextView button;
    private ImageView image;
    private TextView subTitle;
    private TextView title;

    public BaseView(Context context) {
        super(context);
        // Without attributes the attribute block in init is skipped, so the button keeps the
        // layout's own visibility and texts.
        init(null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.torlanix_empty_view, this);
        setBackgroundColor(Color.parseColor("#f0f0f0"));
        image = (ImageView) view.findViewById(R.id.torlanix_empty_imgview);
        title = (TextView) view.findViewById(R.id.torlanix_empty_big_title);
        subTitle = (TextView) view.findViewById(R.id.torlanix_empty_small_title);
        button = (TextView) view.findViewById(R.id.torlanix_empty_btn);
        // getAccentColor runs during construction, before the subclass's field initialisers, so an
        // override must not rely on subclass fields.
        button.setTextColor(getAccentColor());

        // setBackground exists from Jelly Bean; older versions need setBackgroundDrawable.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
            button.setBackground(createButtonBackground());
        } else {
            button.setBackgroundDrawable(createButtonBackground());
        }

        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CommonEmptyView, 0, 0);
            Drawable img = attributes.getDrawable(R.styleable.CommonEmptyView_empty_img);
            String titleStr = attributes.getString(R.styleable.CommonEmptyView_empty_title);
            String subTitleStr = attributes.getString(R.styleable.CommonEmptyView_empty_subtitle);
            String btnStr = attributes.getString(R.styleable.CommonEmptyView_empty_btn_text);
            // Visibility defaults to false, so when attributes are present but
            // empty_btn_visibility is not set, the button is GONE.
            boolean btnVisibility = attributes.getBoolean(R.styleable.CommonEmptyView_empty_btn_visibility, false);
            if (img != null) {
                image.setImageDrawable(img);
            }
            // Texts are set even when the attribute is missing; getString then returns null, which
            // clears any text the layout had.
            title.setText(titleStr);
            subTitle.setText(subTitleStr);
            if (btnVisibility) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            button.setText(btnStr);
            // recycle hands the TypedArray back to the system, so it must come after every read.
            attributes.recycle();
        }

    }

    public abstract int getAccentColor();

    public void setOnEmptyBtnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setSubTitle(@StringRes int stringRes) {
        subTitle.setText(stringRes);
    }

    public void setTitle(@StringRes int stringRes) {
        title.setText(stringRes);
    }

    public void setEmptyImage(@DrawableRes int drawableRes) {
        image.setImageResource(drawableRes);
    }

    private GradientDrawable createButtonBackground() {
        GradientDrawable drawable;
        drawable = new GradientDrawable();
        // Stroke width is 1.5dp in pixels, truncated: density 2.0 gives 3 px and density 1.0 gives
        // 1 px.
        drawable.setStroke((int) (1.5f * getContext().getResources().getDisplayMetrics().density), getAccentColor());
        // The fill is fully transparent, so only the accent-colored outline shows.
        drawable.setColor(0x00000000);
        // A 90 px radius turns any button up to 180 px tall into a pill shape.
        drawable.setCornerRadius(90f);
        return drawable;
    }

}
