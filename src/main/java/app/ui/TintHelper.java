/*
 * Builds ColorStateLists and recolored drawables and applies them to Android views as text colors,
 * images and backgrounds. Many methods follow one path: wrap a drawable with DrawableCompat,
 * mutate it so the tint stays off other drawables sharing its resource state, attach a tint list
 * from buildStateTint, then hand the result back to the view or the caller. Background setters
 * pick setBackground from Jelly Bean on and setBackgroundDrawable before it. tintColor, fixed once
 * at class load, is the shared tint for toolbar, search view and drawer icons, and several of
 * those reach private framework fields by reflection.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * This class tints drawables and view backgrounds with {@link ColorStateList}.
 */
public final class TintHelper {
    /**
     * Fixed tint for the icons handled by tintToolbarCollapseIcon, tintSearchView and
     * tintDrawerToggle.
     */
    private static final int tintColor;

    static {
        Color.parseColor("#27ffff");
        ShopApplication.getAppResources();
        // The only value ever assigned to tintColor; being static and final, it holds for the life
        // of the class.
        tintColor = Color.WHITE;
    }

    //region private static ColorStateList
    private static ColorStateList buildStateTint(int pressedColor, int defaultColor) {
        // ColorStateList returns the color of the first state set the view matches, so the empty
        // set must stay last as the catch-all. The four earlier entries all share pressedColor, so
        // their order does not matter. Example: buildStateTint(A, B) gives A for a pressed,
        // active, selected or checked view and B otherwise.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                pressedColor,
                defaultColor
        };

        return new ColorStateList(states, colors);
    }
    //endregion

    //region public static final ColorStateList

    public static final ColorStateList buildCheckedTint(int checkedColor, int uncheckColor) {
        // Every state set either contains state_checked or lacks it, so the first two entries
        // cover every lookup. The trailing empty entry, also uncheckColor, is not reached by state
        // matching.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked},
                new int[0]
        };

        int[] colors = new int[]{
                checkedColor,
                uncheckColor,
                uncheckColor
        };

        return new ColorStateList(states, colors);
    }

    //endregion

    //region Public Static Methods

    public static void tintCheckBox(AppCompatCheckBox cb) {
        // Tints the checkbox's text color, not its box: checked text is white and text in any
        // other state takes the fixed hex color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // unchecked
        };

        ShopApplication.getAppResources();
        int[] colors = new int[]{
                Color.WHITE,
                Color.parseColor("#4A4E5C")
        };

        cb.setTextColor(new ColorStateList(states, colors));
    }

    /**
     * An unchecked view shows the shape_rect_dark_bg resource and a checked one shows gd itself.
     * The two state sets are complementary, so their order does not change which one is drawn.
     */
    public static final StateListDrawable createCheckableDrawable(Context ctx, GradientDrawable gd) {
        StateListDrawable checkableDrawable = new StateListDrawable();
        checkableDrawable.addState(new int[]{-android.R.attr.state_checked}, ctx.getResources().getDrawable(R.drawable.shape_rect_dark_bg));
        checkableDrawable.addState(new int[]{android.R.attr.state_checked}, gd);
        return checkableDrawable;
    }

    public static void tintToolbarCollapseIcon(Toolbar tb) {
        try {
            // getDeclaredField looks only at fields declared on tb's runtime class. For a Toolbar
            // subclass it throws, and the catch below skips the tint.
            Field field = tb.getClass().getDeclaredField("mCollapseIcon");
            field.setAccessible(true);

            Drawable drawable = (Drawable)field.get(tb);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, tintColor);
        }
        catch (Exception e) {
            // ignore
        }
        ShopApplication.getAppResources();
        // Runs whether or not the icon tint above succeeded.
        tb.setBackgroundColor(-1487478);
    }

    public static void tintSearchView(SearchView sv) {
        // image views
        AppCompatImageView searchVoice = (AppCompatImageView)sv.findViewById(android.support.design.R.id.search_voice_btn);

        // searchVoice and every view looked up below must exist in sv under these support design
        // ids. findViewById returns null for a missing one and the next call throws, since only
        // the reflection blocks are guarded.
        Drawable searchVoiceDrawable = searchVoice.getDrawable();
        // The wrapped drawable is set back on the view because DrawableCompat.wrap can return a
        // different object than it was given. The same pattern repeats for the next three icons.
        searchVoiceDrawable = DrawableCompat.wrap(searchVoiceDrawable);

        DrawableCompat.setTint(searchVoiceDrawable, tintColor);
        searchVoice.setImageDrawable(searchVoiceDrawable);

        AppCompatImageView searchClose = (AppCompatImageView)sv.findViewById(android.support.design.R.id.search_close_btn);
        Drawable searchCloseDrawable = searchClose.getDrawable();
        searchCloseDrawable = DrawableCompat.wrap(searchCloseDrawable);

        DrawableCompat.setTint(searchCloseDrawable, tintColor);
        searchClose.setImageDrawable(searchCloseDrawable);

        AppCompatImageView searchGo = (AppCompatImageView)sv.findViewById(android.support.design.R.id.search_mag_icon);
        Drawable searchGoDrawable = searchGo.getDrawable();
        searchGoDrawable = DrawableCompat.wrap(searchGoDrawable);

        DrawableCompat.setTint(searchGoDrawable, tintColor);
        searchGo.setImageDrawable(searchGoDrawable);

        AppCompatImageView searchButton = (AppCompatImageView)sv.findViewById(android.support.design.R.id.search_button);
        Drawable searchButtonDrawable = searchButton.getDrawable();
        searchButtonDrawable = DrawableCompat.wrap(searchButtonDrawable);

        DrawableCompat.setTint(searchButtonDrawable, tintColor);
        searchButton.setImageDrawable(searchButtonDrawable);

        // other
        View searchPlate = sv.findViewById(android.support.design.R.id.search_plate);
        // Both backgrounds go back through setBackgroundCompat so the call matches the running API
        // level.
        Drawable plateBg = DrawableCompat.wrap(searchPlate.getBackground());

        DrawableCompat.setTint(plateBg, tintColor);
        setBackgroundCompat(searchPlate, plateBg);

        View searchSubmit = sv.findViewById(android.support.design.R.id.submit_area);
        Drawable submitBg = DrawableCompat.wrap(searchSubmit.getBackground());

        DrawableCompat.setTint(submitBg, tintColor);
        setBackgroundCompat(searchSubmit, submitBg);

        // set hint icon
        try {
            // Reads the private hint icon field from the SearchView's own runtime class. Any
            // reflection failure is ignored, and the hint icon then keeps its color.
            Field field = sv.getClass().getDeclaredField("mSearchHintIcon");
            field.setAccessible(true);

            Drawable drawable = (Drawable)field.get(sv);
            drawable = DrawableCompat.wrap(drawable);

            DrawableCompat.setTint(drawable, tintColor);
        }
        catch (Exception ignored) {
        }

        // set cursor
        AutoCompleteTextView searchText = (AutoCompleteTextView)sv.findViewById(android.support.design.R.id.search_src_text);
        try {
            // Looking the field up on TextView.class rather than on the view's class lets a field
            // declared there be found for the AutoCompleteTextView subclass. The value written is
            // a resource id, not a drawable.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(searchText, R.drawable.cursor_white);
        }
        catch (Exception ignored) {
        }
    }

    public static void tintImageView(ImageView iv, int pressedColor, int defaultColor) {
        Drawable drawable = iv.getDrawable();
        // mutate gives the drawable its own state, so the tint does not reach other views using
        // the same resource; the wrapper is then set back on the view.
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);
        iv.setImageDrawable(drawable);
    }

    public static void tintTextDrawable(TextView tv, int pressColor, int defaultColor) {
        // Index 0 of getCompoundDrawables is the left drawable, the only one tinted here, and it
        // must be non-null.
        Drawable drawable = tv.getCompoundDrawables()[0];
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);
        // Passing null for top, right and bottom removes any drawables the view had in those
        // positions.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void tintRadioButton(RadioButton rb, int drawableId, int pressedColor, int defaultColor) {
        // The drawable is loaded by id through AppCompatDrawableManager with the button's context,
        // then tinted and installed as the radio button's button drawable.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(rb.getContext(), drawableId);
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);

        rb.setButtonDrawable(drawable);
    }

    public static void tintTextBackground(TextView tv, int pressedColor, int defaultColor) {
        // tintTextBackground, tintBackground and tintLayoutBackground all delegate here unchanged;
        // their narrower parameter types make no difference in behavior.
        applyBackgroundTint(tv, pressedColor, defaultColor);
    }

    public static void tintBackground(View v, int pressedColor, int defaultColor) {
        applyBackgroundTint(v, pressedColor, defaultColor);
    }

    public static void tintLayoutBackground(RelativeLayout rl, int pressedColor, int defaultColor) {
        applyBackgroundTint(rl, pressedColor, defaultColor);
    }

    public static void setBackgroundCompat(View v, Drawable d) {
        // setBackground exists from API 16 (Jelly Bean); older versions only have
        // setBackgroundDrawable.
        boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        if (isCompactJellyBean) {
            v.setBackground(d);
        }
        else {
            v.setBackgroundDrawable(d);
        }
    }

    private static void applyBackgroundTint(View v, int pressedColor, int defaultColor) {
        Drawable background = v.getBackground();
        // With an existing background the view keeps its shape and only gains a state tint.
        // Without one, a plain-color StateListDrawable is built in the else branch.
        if (background != null) {
            background = DrawableCompat.wrap(background);
            background.mutate();

            ColorStateList sl = buildStateTint(pressedColor, defaultColor);

            DrawableCompat.setTintList(background, sl);


            boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            if (!isCompactJellyBean) {
                v.setBackgroundDrawable(background);
            }
            else {
                v.setBackground(background);
            }
        }
        else {
            // One ColorDrawable instance serves all four highlighted states. The empty set is
            // added last because StateListDrawable picks the first matching entry in insertion
            // order. Example: a checked view draws pressedColor and an idle one draws
            // defaultColor.
            ColorDrawable pressedDrawable = new ColorDrawable();
            pressedDrawable.setColor(pressedColor);
            ColorDrawable defaultDrawable = new ColorDrawable();
            defaultDrawable.setColor(defaultColor);

            StateListDrawable sl = new StateListDrawable();
            sl.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            sl.addState(new int[]{android.R.attr.state_active}, pressedDrawable);
            sl.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            sl.addState(new int[]{android.R.attr.state_checked}, pressedDrawable);
            sl.addState(new int[]{}, defaultDrawable);

            boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            if (isCompactJellyBean) {
                v.setBackground(sl);
            }
            else {
                v.setBackgroundDrawable(sl);
            }
        }
    }

    public static void styleButton(Button button, int pressColor, int defaultColor) {
        // Button extends TextView, so this branch runs for every non-null button. Selected and
        // checked text is white; disabled text and text in other states take the two hex colors.
        if (button instanceof TextView) {
            TextView textView = (TextView)button;
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            setTextColors(textView,
                    Color.WHITE,
                    Color.WHITE,
                    Color.parseColor("#C4C4C4"),
                    Color.parseColor("#666666"));
        }

        int api = Build.VERSION.SDK_INT;
        boolean isCompactLollipop = api >= Build.VERSION_CODES.LOLLIPOP;
        // Lollipop and later get a ripple over the recolored layer. Earlier versions get the same
        // recolored layer with no ripple.
        if (isCompactLollipop) {
            // btn_bg must be a LayerDrawable holding a GradientDrawable with id btn_default, or
            // the casts below fail. The drawable is mutated, so setColor does not show up in
            // other users of btn_bg.
            LayerDrawable ld = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_bg).mutate();

            // change default color
            GradientDrawable gd = (GradientDrawable)ld.findDrawableByLayerId(R.id.btn_default);
            gd.setColor(defaultColor);

            ShopApplication.getAppResources();
            // The ripple color is a fixed int. Passing null as the mask means no separate mask
            // drawable is supplied.
            ColorStateList value = ColorStateList.valueOf(-1487478);
            RippleDrawable rd = new RippleDrawable(value, ld, null);

            // setBackground needs no version check here because Lollipop is later than Jelly Bean.
            button.setBackground(rd);
        }
        else {
            // Same btn_bg recoloring as the Lollipop branch, installed without a ripple.
            LayerDrawable sl = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_bg).mutate();

            // change default color
            GradientDrawable gd = (GradientDrawable)sl.findDrawableByLayerId(R.id.btn_default);
            gd.setColor(defaultColor);

            boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            if (isCompactJellyBean) {
                button.setBackground(sl);
            }
            else {
                button.setBackgroundDrawable(sl);
            }
        }
    }

    public static void styleDefaultButton(Button button1) {
        button1.getContext();

        // Fixed text colors by state, in setTextColors' order: selected, checked, disabled, then
        // default.
        setTextColors(button1,
                -1487478,
                -1487478,
                -3881788,
                -10066330);
    }

    /**
     * States are tried in order: selected, checked, not enabled, then anything. So pressedColor is
     * used for the selected state, there is no pressed entry, and a view that is both disabled and
     * selected shows pressedColor because selected is matched first.
     */
    private static void setTextColors(@NonNull TextView tv,
                                      @ColorInt int pressedColor,
                                      @ColorInt int checkedColor,
                                      @ColorInt int disabledColor,
                                      @ColorInt int defaultColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                checkedColor,
                disabledColor,
                defaultColor
        };

        tv.setTextColor(new ColorStateList(states, colors));
    }

    @Deprecated
    public static void setDefaultBackground(View v, int defaultColor) {
        v.setBackgroundColor(-1487478);
    }

    public static void setTextColorStates(TextView tv,
                                          int pressedColor,
                                          int defaultColor) {
        // Reuses buildStateTint, so pressed, active, selected and checked text all share
        // pressedColor; setLinkColorStates does the same for link text.
        tv.setTextColor(buildStateTint(pressedColor, defaultColor));
    }

    public static void setLinkColorStates(TextView tv,
                                          int pressedColor,
                                          int defaultColor) {
        tv.setLinkTextColor(buildStateTint(pressedColor, defaultColor));
    }

    public static void setErrorBackground(TextView tv) {
        // Builds a filled rounded rectangle from dp values converted with the display metrics and
        // rounded to whole pixels. Example at density 2.0: the 10dp corner radius gives 20px and
        // the 32x19dp intrinsic size gives 64x38px.
        DisplayMetrics dm = ShopApplication.getAppResources().getDisplayMetrics();
        GradientDrawable b = new GradientDrawable();
        b.setColor(Color.parseColor("#FF5353"));
        b.setCornerRadius(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm)));
        b.setSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, dm)));

        boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        if (isCompactJellyBean) {
            tv.setBackground(b);
        }
        else {
            tv.setBackgroundDrawable(b);
        }
    }

    public static void tintMenuIcon(MenuItem item, int pressedColor) {
        // The item must have an icon, since getIcon returns null otherwise. Both tint colors are
        // pressedColor, so the icon looks the same in every state.
        Drawable drawable = item.getIcon();
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, pressedColor);

        DrawableCompat.setTintList(drawable, sl);
        item.setIcon(drawable);
    }

    public static Drawable tintDrawable(Drawable drawable, int pressedColor, int defaultColor) {
        // The returned wrapper, not the argument, carries the tint, so callers must use the return
        // value. tintResourceDrawable and tintDrawableRes do the same after loading by id.
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);
        return drawable;
    }

    public static Drawable tintResourceDrawable(int resId, int pressedColor, int defaultColor) {
        Drawable drawable = ShopApplication.getAppResources().getDrawable(resId);
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);
        return drawable;
    }

    public static Drawable tintDrawableRes(Context context, @DrawableRes int resId, int pressedColor, int defaultColor) {
        // AppCompatDrawableManager loads the resource through the given context, rather than
        // through the application resources used by tintResourceDrawable.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        ColorStateList sl = buildStateTint(pressedColor, defaultColor);

        DrawableCompat.setTintList(drawable, sl);
        return drawable;
    }

    public static Drawable tintDrawableDefault(Drawable drawable, int pressedColor, int defaultColor) {
        drawable = DrawableCompat.wrap(drawable);
        drawable.mutate();

        // Uses the checked tint: a checked drawable shows pressedColor, and every other state gets
        // tint 0, which is Color.TRANSPARENT.
        ColorStateList sl = buildCheckedTint(pressedColor, 0);

        DrawableCompat.setTintList(drawable, sl);
        return drawable;
    }

    public static void tintDrawerToggle(ActionBarDrawerToggle toggle) {
        try {
            // mSlider is looked up on ActionBarDrawerToggle.class, so a subclass instance of the
            // toggle is handled too. Unlike the other reflection blocks, a failure here prints its
            // stack trace.
            Field field = ActionBarDrawerToggle.class.getDeclaredField("mSlider");
            field.setAccessible(true);
            ((DrawerArrowDrawable)field.get(toggle)).setColor(tintColor);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLayerColor(ImageView iv, int layerDrawableId, int color) {
        // Precondition: iv's drawable is a LayerDrawable whose layerDrawableId layer is a
        // GradientDrawable, otherwise a cast fails. An unknown id yields null and a
        // NullPointerException. The layer is recolored in place.
        LayerDrawable ld = (LayerDrawable)iv.getDrawable();
        GradientDrawable gd = (GradientDrawable)ld.findDrawableByLayerId(layerDrawableId);
        gd.setColor(color);
    }

    public static void setStrokeBackground(View v, int strokeColor, int fillColor) {
        GradientDrawable background = new GradientDrawable();
        // The stroke width of 6 is in raw pixels, while the padding below is 6dp. At density 3.0
        // the stroke stays 6px and the padding becomes 18px on each side.
        background.setStroke(6, strokeColor);
        boolean isJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

        if (isJellyBean) {
            v.setBackground(background);
            int t = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, ShopApplication.getAppResources().getDisplayMetrics()));
            v.setPadding(Math.round(t), Math.round(t), Math.round(t), Math.round(t));
        }
        else {
            v.setBackgroundDrawable(background);
            int t = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, ShopApplication.getAppResources().getDisplayMetrics()));
            v.setPadding(Math.round(t), Math.round(t), Math.round(t), Math.round(t));
        }
    }

    public static void setLayerBackgroundColor(View v, int layerDrawableId, int color) {
        // Same precondition as setLayerColor, applied to v's background instead of an image
        // drawable.
        LayerDrawable ld = (LayerDrawable)v.getBackground();
        GradientDrawable gd = (GradientDrawable)ld.findDrawableByLayerId(layerDrawableId);
        gd.setColor(color);
    }

    public static Drawable getPlaceholderDrawable() {
        return VersionInfo.getBadgeDrawable();
    }

    public static Drawable getLoadingDrawable() {
        return VersionInfo.getDefaultDrawable();
    }

    public static Drawable getErrorDrawable() {
        return VersionInfo.getDefaultDrawable();
    }

    public static Drawable getDefaultDrawable() {
        // Resources.getDrawable returns a new Drawable on each call, though instances from one
        // resource share constant state until they are mutated.
        return ShopApplication.getAppResources().getDrawable(R.drawable.ic_nobanner);
    }

    public static Drawable getAltDrawable() {
        return ShopApplication.getAppResources().getDrawable(R.drawable.ic_no);
    }

    public static GradientDrawable createColoredDrawable(int resId, int backgroundColor) {
        // The resource must be a GradientDrawable (a shape) or the cast throws. mutate comes
        // before setColor so the color stays with this instance.
        GradientDrawable drawable = (GradientDrawable)ShopApplication.getAppResources().getDrawable(resId).mutate();
        drawable.setColor(backgroundColor);
        return drawable;
    }

    public static void setRippleBackground(View btn, int pressedColor, int defaultColor) {
        // On Lollipop and later this installs a ripple over the btn_rect_bg mask, tinted
        // defaultColor in every state. Earlier versions get a pressed/default StateListDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable maskDrawable = ShopApplication.getAppResources().getDrawable(R.drawable.btn_rect_bg);
            maskDrawable = DrawableCompat.wrap(maskDrawable);
            maskDrawable.mutate();
            DrawableCompat.setTintList(maskDrawable, buildStateTint(defaultColor, defaultColor));

            ShopApplication.getAppResources();
            ColorStateList sl = ColorStateList.valueOf(-1487478);
            RippleDrawable rd = new RippleDrawable(sl, maskDrawable, null);

            // Inside this Lollipop branch the Jelly Bean check always passes, so setBackground is
            // the call taken.
            boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            if (!isCompactJellyBean) {
                btn.setBackgroundDrawable(rd);
            }
            else {
                btn.setBackground(rd);
            }
        }
        else {
            StateListDrawable background = new StateListDrawable();
            // btn_rect is loaded and mutated twice so the two copies can hold different colors in
            // their rect_pressed layer: pressedColor here and defaultColor below.
            LayerDrawable pd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_rect).mutate();
            GradientDrawable gdPressed = (GradientDrawable)pd.findDrawableByLayerId(R.id.rect_pressed);
            gdPressed.setColor(pressedColor);

            LayerDrawable dd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_rect).mutate();
            GradientDrawable gdDefault = (GradientDrawable)dd.findDrawableByLayerId(R.id.rect_pressed);
            gdDefault.setColor(defaultColor);

            // Pressed is added before the empty catch-all because the first matching entry is the
            // one drawn.
            background.addState(new int[]{android.R.attr.state_pressed}, pd);
            background.addState(new int[]{}, dd);

            boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            if (isCompactJellyBean) {
                btn.setBackground(background);
            }
            else {
                btn.setBackgroundDrawable(background);
            }
        }
    }

    public static void setLevelBackground(Button btn, int pressedColor, int defaultColor) {
        // Level 0 maps to the pressedColor copy and level 1 to the defaultColor copy. A drawable's
        // level starts at 0, so the button shows pressedColor until setLevel(1) is called on its
        // background.
        LevelListDrawable background = new LevelListDrawable();
        LayerDrawable pd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_rect_2).mutate();
        GradientDrawable gdPressed = (GradientDrawable)pd.findDrawableByLayerId(R.id.pressed);
        gdPressed.setColor(pressedColor);

        LayerDrawable dd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_rect_2).mutate();
        GradientDrawable gdDefault = (GradientDrawable)dd.findDrawableByLayerId(R.id.pressed);
        gdDefault.setColor(defaultColor);

        background.addLevel(0, 0, pd);
        background.addLevel(1, 1, dd);

        boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        if (isCompactJellyBean) {
            btn.setBackground(background);
        }
        else {
            btn.setBackgroundDrawable(background);
        }
    }

    public static void setAltLevelBackground(View btn, int pressedColor, int defaultColor) {
        // Same level scheme as setLevelBackground, using btn_bg_2 and its bg_pressed layer, and
        // accepting any View.
        LevelListDrawable background = new LevelListDrawable();
        LayerDrawable pd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_bg_2).mutate();
        GradientDrawable gdPressed = (GradientDrawable)pd.findDrawableByLayerId(R.id.bg_pressed);
        gdPressed.setColor(pressedColor);

        LayerDrawable dd = (LayerDrawable)ShopApplication.getAppResources().getDrawable(R.drawable.btn_bg_2).mutate();
        GradientDrawable gdDefault = (GradientDrawable)dd.findDrawableByLayerId(R.id.bg_pressed);
        gdDefault.setColor(defaultColor);

        background.addLevel(0, 0, pd);
        background.addLevel(1, 1, dd);

        boolean isCompactJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        if (isCompactJellyBean) {
            btn.setBackground(background);
        }
        else {
            btn.setBackgroundDrawable(background);
        }
    }

    public static void setTextColorValue(TextView v, int textColor) {
        v.setTextColor(textColor);
    }

    public static void setLayerButtonColor(View btn, int pressedColor, int defaultColor) {
        // Requires a LayerDrawable background with a GradientDrawable layer R.id.button_color,
        // which is recolored in place with defaultColor.
        LayerDrawable background = (LayerDrawable)btn.getBackground();
        GradientDrawable buttonColor = (GradientDrawable)background.findDrawableByLayerId(R.id.button_color);

        buttonColor.setColor(defaultColor);
    }

    public static void setBackgroundColorValue(View v, int color) {
        v.setBackgroundColor(color);
    }

    public static void setSelectedTextColors(TextView tv) {
        // Selected text takes a fixed int color and text in every other state takes the fixed hex
        // color. The empty set stays last as the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };

        ShopApplication.getAppResources();
        int[] colors = new int[]{
                -1487478,
                Color.parseColor("#666666")
        };

        tv.setTextColor(new ColorStateList(states, colors));
    }

    //endregion

}
