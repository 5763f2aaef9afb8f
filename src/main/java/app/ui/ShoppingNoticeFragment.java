/*
 * Shows a shop's payment, shipping and return notices. It reads them from the argument Bundle
 * under the key that ShopInfoFragment's shopping notice helper uses.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopintroduction.ShopShoppingNoticeData;

public class ShoppingNoticeFragment extends RxBaseFragment {

	/**
	 * The framework, and Fragment.instantiate in ShopInfoPagerAdapter, recreate fragments through
	 * this public no-argument constructor.
	 */
	public ShoppingNoticeFragment()
	{

	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.shopping_notice_fragment_layout, container, false);

        TextView paymentTitle = (TextView) result.findViewById(R.id.payment_title);
        TextView shippingTitle    = (TextView) result.findViewById(R.id.shipping_title);
        TextView changeTitle  = (TextView) result.findViewById(R.id.change_title);


		// getArguments must have been set, or the getParcelable call below throws.
		Bundle bundle = getArguments();

		ShopShoppingNoticeData data = (ShopShoppingNoticeData) bundle.getParcelable("com.torlanix.shopintroduction.shopping.introduction");

       // Without notice data, the three text views are left as the layout defines them.
       if (data != null)
       {
           paymentTitle.setText(data.getPaymentContent());
           shippingTitle.setText(data.getShippingContent());
           changeTitle.setText(data.getChangeReturnContent());
       }

        return result;
	}

}
