/*
 * Shows the installment details passed in the fragment arguments. The title is built from the
 * default installment count and the interest name, its icon depends on whether the plan carries
 * interest, and the supported banks are rendered as an HTML list. onCreateView unwraps the
 * parcelable into an InstallmentDataHolder and sets the action bar title while the fragment is
 * attached. It then fills the inflated layout from that holder.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

public class InstallmentShopListFragment extends BaseFragment {
    private InstallmentDataHolder installmentData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The holder is filled only from this argument, and the view-filling steps below read it,
        // so the fragment must be created with this extra.
        Parcelable parcelable = getArguments().getParcelable("com.extra.shopinstallmentlist");
        if (parcelable instanceof InstallmentShopInstallmentList) {
            installmentData = new InstallmentDataHolder(parcelable);
        }
        // The title update is guarded because activity is only usable while the fragment is
        // attached.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.installment_shop_list_fragment_string), activity);
        }
        View rootView = inflater.inflate(R.layout.installment_shop_list_fragment_layout, container, false);
        final TextView title = (TextView) rootView.findViewById(R.id.title_2);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintTextBackground(title, -657931, -657931);
        final TextView installmentList = (TextView) rootView.findViewById(R.id.installment_list);
        // The icon differs for interest-bearing and interest-free plans.
        if (installmentData.isHasInterest()) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.installment_shop_list_fragment_drawable, 0, 0, 0);
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.installment_shop_list_fragment_drawable_2, 0, 0, 0);
        }
        // The format string receives the installment count as an Integer first and the interest
        // display name second, so the placeholders must follow that order.
        title.setText(String.format(getString(R.string.installment_shop_list_fragment_string_2), new Object[]{Integer.valueOf(installmentData.getInstallmentDef()), installmentData.getInterestDisplayName()}));
        // The bank names become one HTML-formatted list in a single text view.
        installmentList.setText(StringHelper.toHtmlList(installmentData.getBankList()));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuModel.onUpdate(false, false);
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }
}
