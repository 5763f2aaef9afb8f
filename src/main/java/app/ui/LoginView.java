/*
 * Builds the sidebar's login header with its member card. It inflates a fixed layout and wires
 * each clickable child to a small listener class that forwards to one LoginViewListener method.
 * Card loading waits for the container's first pre-draw. It then shows either the stored CRM
 * tier's card image, loaded over the network, or a bundled default. Either bitmap is fitted to the
 * container's width and given rounded corners.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTierData;

/**
 * Fields without private are read directly by the listener and callback classes in this package,
 * such as cardContainer and loginViewClickListener.
 */
public class LoginView extends RelativeLayout {
    View headerView;
    View divider;
    RelativeLayout cardContainer;
    BannerView bannerView;
    TextView titleText;
    BadgeImageView actionButton;
    NotifyPrefs imageLoader;
    VipMemberPreferences tierDataLoader;
    FavoriteSalePageStore memberCardLoader;
    /**
     * Stays null until setLoginViewClickListener is called. Every forwarding listener checks for
     * null and ignores clicks until then.
     */
    LoginViewListener loginViewClickListener;
    private ShopInfoPrefs cardRequest;
    private TextView loginText;
    private ImageView cardImage;
    /**
     * One callback serves all network card loads. On success it sizes and shows the bitmap; on
     * failure it falls back to the default card.
     */
    private MemberCardCallback bitmapCallback = new MemberCardCallback(this);

    public interface LoginViewListener {
        void onActionClick();

        void onBackClick();

        void onButtonClick();

        void onCallClick();

        void onRegisterClick();

        void onSupportClick();
    }

    public LoginView(Context context) {
        super(context);
        initViews();
    }

    public LoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public LoginView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    public void setLoginViewClickListener(LoginViewListener listener) {
        this.loginViewClickListener = listener;
    }

    /**
     * Called by each constructor. It creates the store helpers, inflates login_card_view into this
     * layout and attaches the click listeners.
     */
    private void initViews() {
        this.memberCardLoader = new FavoriteSalePageStore(getContext());
        this.cardRequest = new ShopInfoPrefs(getContext());
        this.tierDataLoader = new VipMemberPreferences(getContext());
        this.imageLoader = new NotifyPrefs(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.login_card_view, this, true);
        this.headerView = inflate.findViewById(R.id.login_top_layout);
        this.divider = inflate.findViewById(R.id.login_header_divider);
        inflate.setBackgroundColor(Color.parseColor("#f0f0f0"));
        this.cardContainer = (RelativeLayout) inflate.findViewById(R.id.AuthenticationCardLayout);
        // Loading is deferred because setCardBitmap sizes the card from cardContainer.getWidth(),
        // which is still 0 before the first layout.
        this.cardContainer.getViewTreeObserver().addOnPreDrawListener(new CardPreDrawListener(this));
        TextView textView = (TextView) inflate.findViewById(R.id.bulletin_top_line);
        ShopApplication.getAppResources();
        textView.setBackgroundColor(-1487478);
        this.cardImage = (ImageView) inflate.findViewById(R.id.AuthenticationCard);
        this.cardImage.setOnClickListener(new LoginViewActionListener(this));
        this.bannerView = (BannerView) inflate.findViewById(R.id.BannerLayout);
        this.actionButton = (BadgeImageView) inflate.findViewById(R.id.btn_action);
        // Must run after actionButton is found on the line above, because initTopView sets
        // actionButton's click listener.
        initTopView(inflate);
        this.loginText = (TextView) inflate.findViewById(R.id.login_top_layout_login);
        // Click mapping: card image to onActionClick, login text to onSupportClick, login_view_id
        // to onRegisterClick, ashrae_standard_view to onButtonClick, banner to onCallClick.
        // actionButton gets onBackClick in initTopView.
        this.loginText.setOnClickListener(new LoginViewSupportListener(this));
        inflate.findViewById(R.id.login_view_id).setOnClickListener(new LoginViewRegisterListener(this));
        inflate.findViewById(R.id.ashrae_standard_view).setOnClickListener(new LoginViewButtonListener(this));
        this.bannerView.setOnClickListener(new LoginViewCallListener(this));
    }

    /**
     * Uses the stored tier's MemberCardImagePath when a tier exists and the path is non-empty,
     * adding an https: prefix to it. If there is no tier or no path, it draws the bundled default
     * card.
     */
    void loadMemberCard() {
        CrmMemberTierData loadCrmMemberTier = new MemberZoneStore().loadCrmMemberTier();
        boolean hasCardImage = (loadCrmMemberTier == null || TextUtils.isEmpty(loadCrmMemberTier.Data.MemberCardImagePath)) ? false : true;
        if (hasCardImage) {
            ImageLoader2.getInstance(getContext()).loadInto("https:" + loadCrmMemberTier.Data.MemberCardImagePath, this.bitmapCallback);
        } else {
            loadDefaultCard();
        }
    }

    /**
     * Decodes the bundled drawable at full size (sample size 1) and sends it through the same
     * sizing path as a downloaded card.
     */
    final void loadDefaultCard() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        setCardBitmap(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.login_view_drawable), null, options));
    }

    /**
     * Keeps the bitmap's aspect ratio at the container's width: height = bitmapHeight *
     * containerWidth / bitmapWidth, using integer division. For example, a 600x378 bitmap in a
     * 1080 px container gives 1080*378/600 = 680. Nothing is applied when the width or the
     * computed height is 0.
     */
    final void setCardBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ViewGroup.LayoutParams layoutParams = this.cardContainer.getLayoutParams();
        int width2 = this.cardContainer.getWidth();
        int i = (height * width2) / width;
        layoutParams.width = width2;
        layoutParams.height = i;
        if (width2 > 0 && i > 0) {
            this.cardContainer.setLayoutParams(layoutParams);
            this.cardImage.setImageBitmap(createRoundedBitmap(bitmap, width2, i));
        }
    }

    /**
     * Finds the title text and tints the top image with -1 for both tint arguments. It then routes
     * actionButton clicks to onBackClick.
     */
    private void initTopView(View view) {
        this.titleText = (TextView) view.findViewById(R.id.title_text_3);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view_3);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintImageView(imageView, -1, -1);
        this.actionButton.setOnClickListener(new LoginViewBackListener(this));
    }

    /**
     * Scales the source to width x height, then draws it onto a new ARGB_8888 bitmap through a
     * rounded-rectangle mask.
     */
    private Bitmap createRoundedBitmap(Bitmap bitmap, int width, int height) {
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, createScaledBitmap.getWidth(), createScaledBitmap.getHeight());
        RectF rectF = new RectF(rect);
        // applyDimension unit 1 is COMPLEX_UNIT_DIP, so the corner radius is 10 dp in pixels,
        // rounded. At density 3.0 that is 30 px.
        float round = (float) Math.round(TypedValue.applyDimension(1, 10.0f, getResources().getDisplayMetrics()));
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so pixels outside the rounded mask stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, round, round, paint);
        // Order matters here. The mask is drawn first, then SRC_IN keeps source pixels only where
        // the mask already has pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(createScaledBitmap, rect, rect, paint);
        return createBitmap;
    }
}
