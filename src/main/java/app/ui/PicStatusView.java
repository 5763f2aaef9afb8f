/*
 * Shows a product picture with up to two status overlays. Every constructor inflates the layout
 * and looks up its views but does not attach it. setupPicData loads the image and picks overlay
 * visibility and text from a numeric type code, then attaches the layout, so nothing is visible
 * before the first call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PicStatusView extends RelativeLayout {

    private View rootView;

    private ImageView picImage;

    private TextView statusOneText;
    private TextView statusTwoText;

    private RelativeLayout statusOneContainer;
    private RelativeLayout statusTwoContainer;

    public PicStatusView(Context context) {
        super(context);
        initView();
    }

    public PicStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PicStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only finds views; attaching is left to setupPicData, which removes and re-adds rootView on
     * every call.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        rootView = layoutInflater.inflate(R.layout.module_shoppingcart_pic_view, null);

        picImage = (ImageView) rootView.findViewById(R.id.pic_image);

        statusOneContainer = (RelativeLayout) rootView.findViewById(R.id.status_one_container);
        statusTwoContainer = (RelativeLayout) rootView.findViewById(R.id.status_two_container);

        statusOneText = (TextView) rootView.findViewById(R.id.status_one_text);
        statusTwoText = (TextView) rootView.findViewById(R.id.status_two_text);
    }

    /**
     * Type codes not listed below change no overlay visibility and keep whatever earlier calls
     * set. Codes 10004 and 10007 change only the first overlay, so the second overlay keeps its
     * previous visibility.
     */
    public void setupPicData(SalePageItemContract contract, int type) {
        // Removing all views first means re-adding rootView never fails because it already has a
        // parent.
        this.removeAllViews();

        String url = "https:" + contract.getPicUrl();

        ImageLoader2.getInstance(rootView.getContext()).load(url, picImage);

        // The first overlay holds the 10004 and 10007 labels; the second holds the 10005 and 10006
        // labels.
        switch (type) {
            case 10003:
                //all isGone
                statusOneContainer.setVisibility(GONE);
                statusTwoContainer.setVisibility(GONE);
                break;
            case 10004:
                // SOLD OUT
                statusOneContainer.setVisibility(View.VISIBLE);
                statusOneText.setText("已售完");
                break;
            // 10005 and 10006 share the same visibility setup and differ only in the label chosen
            // below.
            case 10005:
            case 10006:
                // RESERVE
                statusOneContainer.setVisibility(View.GONE);
                statusTwoContainer.setVisibility(View.VISIBLE);

                if (type == 10005) {
                    statusTwoText.setText("預購商品");
                } else {
                    statusTwoText.setText("訂製商品");
                }
                break;
            // Like 10004, this shows the first overlay and only changes its text.
            case 10007:
                // NEXT TIME
                statusOneContainer.setVisibility(View.VISIBLE);
                statusOneText.setText("下次再結");
                break;
        }

        // The layout is attached only here, so a PicStatusView that never gets setupPicData stays
        // empty.
        addView(rootView);
    }
}
