/*
 * Shows a shop's introduction. The HTML summary goes into a WebView with zoom and JavaScript
 * turned off, and the supplier name, phone and address go into three labelled text views. The data
 * comes from the argument Bundle under the key that ShopInfoFragment's introduction helper uses.
 * ShopSummaryTapListener opens the full summary in WebViewActivity when a single tap is confirmed.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopIntroduceData;

public class ShopSummaryFragment extends RxBaseFragment {

	/**
	 * Stays null when the arguments hold no introduction data.
	 */
	GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.shop_summary_fragment_layout, container, false);

        WebView webView = (WebView)result.findViewById(R.id.web_view_2);
        TextView supplierName = (TextView)result.findViewById(R.id.supplier_name);
        TextView supplierTel = (TextView)result.findViewById(R.id.supplier_tel);
        TextView supplierAddress = (TextView)result.findViewById(R.id.supplier_address);

        // getArguments must be set before this runs, or it returns null and this line throws.
        ShopIntroduceData data = (ShopIntroduceData) getArguments().getParcelable("com.torlanix.shopintroduction.shop.introduction");

        // Without data, the views stay empty and no gesture handling is set up.
        if (data != null) {
            gestureDetector = new GestureDetector(getActivity(), new ShopSummaryTapListener(getActivity(), data.getShopSummary()));
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(false);
            // A null base URL loads the summary as inline HTML, with the encoding given as UTF-8.
            webView.loadDataWithBaseURL(null, data.getShopSummary(), "text/html", "UTF-8", null);
            webView.setOnTouchListener(new ForwardTouchListener(this));
            WebViewHelper.setupWebView(webView);

            String supplierNameStr = getString(R.string.shop_summary_fragment_string_3, data.getSupplierName());
            String supplierTelStr  = getString(R.string.shop_summary_fragment_string_2, data.getSupplierCompanyPhone());
            // One format string combines city, district and street address into a single line.
            String address = getString(R.string.shop_summary_fragment_string, data.getSupplierCompanyCity(), data.getSupplierCompanyDistrict(), data.getSupplierCompanyAddress());


            supplierName.setText(supplierNameStr);
            supplierTel.setText(supplierTelStr);
            supplierAddress.setText(address);
        }

        return result;

	}

    /**
     * Handles confirmed single taps on the summary by opening WebViewActivity with the summary
     * HTML.
     */
    static final class ShopSummaryTapListener extends GestureDetector.SimpleOnGestureListener
    {

		private String summary;
		private Context context;

		public ShopSummaryTapListener(FragmentActivity activity, String shopSummary) {

			this.summary = shopSummary;
			this.context = activity;
		}

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {


			// Returning false leaves the tap unconsumed, so a blank summary opens nothing.
			if (StringHelper.isBlank(summary)) {
				return false;
			}

			Intent intent = new Intent(context, WebViewActivity.class);
			Bundle bundle = new Bundle();
			// WebViewActivity reads the HTML from the extras under this key.
			bundle.putString("com.torlanix.product.productplus.webviewContent", summary);
			intent.putExtras(bundle);

			// The context is the hosting activity, so the new activity starts in the same task.
			context.startActivity(intent);

			return true;
        }

    }

}
