/*
 * Builds the customer-service screen. It inflates the layout, hooks the Q&A login text to
 * LoginClickListener, and fills the phone section when the arguments carry data. The online
 * section is shown or hidden by the same data. Values are styled through createColoredText.
 * Tapping the phone text hands the bare number to PhoneClickListener, and tapping the online text
 * hands the code to LineClickListener.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopCustomerServiceData;

/**
 * Shows shop phone and LINE customer-service details from the Parcelable passed under
 * "com.torlanix.shopintroduction.customer".
 */
public class CustomerServiceFragment extends RxBaseFragment {

    /**
     * Layers three wrappers: plain text, sized to 14, then tinted with a fixed colour parsed from
     * a hex string.
     */
    private static ColoredText createColoredText(String text) {
        return new ColoredText(new SizedText(new PlainText(text), 14), Color.parseColor("#459be5"));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_intro_customer_service, container, false);
        View phoneServiceView = rootView.findViewById(R.id.phone_service);
        View onlineServiceView = rootView.findViewById(R.id.onlineService);
        View onlineQAView = rootView.findViewById(R.id.question_and_answer);
        TextView qaLoginText = (TextView) onlineQAView.findViewById(R.id.text_login);
        // Wired before the data check, so the Q&A login link works even when no service data was
        // passed.
        qaLoginText.setOnClickListener(new LoginClickListener(this));
        // The fragment must be created with an arguments bundle, because getArguments is
        // dereferenced without a check.
        Bundle args = this.getArguments();
        ShopCustomerServiceData data = args.getParcelable("com.torlanix.shopintroduction.customer");
        // Without data, both sections keep whatever the layout shows by default.
        if(data != null) {
            ImageView phoneServiceHeadImage = (ImageView) phoneServiceView.findViewById(R.id.header_image);
            TextView phoneServiceHeadTitle = (TextView) phoneServiceView.findViewById(R.id.header_title);
            TextView phoneServiceCallText = (TextView) phoneServiceView.findViewById(R.id.call_text);
            TextView phoneServiceHeadOpenTime = (TextView) phoneServiceView.findViewById(R.id.header_opentime);
            phoneServiceHeadImage.setBackgroundResource(R.drawable.ic_service_tel);
            phoneServiceHeadTitle.setText(this.getString(R.string.shop_intro_customer_service_phone));
            String CRMPhone = data.getPhoneCRM();
            String CRMPhoneExt = data.getPhoneCRMExt();
            // Starts empty, so a missing or empty extension adds nothing to the concatenation. For
            // example, phone 123 with extension 45 renders as 123, then the extension label, then
            // 45.
            CharSequence mCallText = "";
            if(CRMPhoneExt != null && !CRMPhoneExt.isEmpty()) {
                ColoredText phoneExtText = createColoredText(CRMPhoneExt);
                mCallText = TextUtils.concat(new CharSequence[] {this.getString(R.string.shop_customer_service_ext), phoneExtText.getText()});
            }

            ColoredText phoneText = createColoredText(CRMPhone);
            phoneServiceCallText.setText(TextUtils.concat(new CharSequence[] {phoneText.getText(), mCallText}));
            phoneServiceHeadOpenTime.setText(data.getPhoneCRMTimeData());
            // The click gets only the main number, without the extension shown beside it.
            phoneServiceCallText.setOnClickListener(new PhoneClickListener(this, CRMPhone));
            String lineUrl = data.getOnlineCRM();
            String lineId = data.getOnlineCRMCode();
            // Both the online URL and the code must be non-empty. The URL is what is displayed,
            // and the code is what the click uses.
            boolean hasLineData = lineUrl != null && !lineUrl.isEmpty() && lineId != null && !lineId.isEmpty();
            if(hasLineData) {
                onlineServiceView.setVisibility(View.VISIBLE);
                ImageView onlineHeadImage = (ImageView) onlineServiceView.findViewById(R.id.header_image);
                TextView onlineHeadTitle = (TextView) onlineServiceView.findViewById(R.id.header_title);
                TextView onlineServiceLineText = (TextView) onlineServiceView.findViewById(R.id.call_text);
                TextView onlineServiceHeadOpenTime = (TextView) onlineServiceView.findViewById(R.id.header_opentime);
                onlineHeadImage.setBackgroundResource(R.drawable.bg_shop_intro_customer_service_line);
                onlineHeadTitle.setText(this.getString(R.string.shop_intro_customer_service_online));
                ColoredText onlineUrlText = createColoredText(lineUrl);
                onlineServiceLineText.setText(onlineUrlText.getText());
                onlineServiceHeadOpenTime.setText(data.getOnlineCRMTimeData());
                onlineServiceLineText.setOnClickListener(new LineClickListener(this, lineId));
            } else {
                // GONE also frees the section's space in the layout, which INVISIBLE would keep.
                onlineServiceView.setVisibility(View.GONE);
            }
        }

        return rootView;
    }
}
