/*
 * Opens pages from a sale-page list. An item click builds SalePageActivity arguments from the
 * clicked page id and the fragment's category id in the shop scope, then launches that activity
 * with a fade. openUri sends a VIEW intent for a URI string. onItemClick reads the fragment, so it
 * needs the one-argument constructor.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;

public class SalePageClickListener6 implements  SalePageCategoryAdapter.SalePageItemListener {
    private SalePageListFragment2 fragment;

    SalePageClickListener6(final SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final SalePageShort salePage, final int n) {
        final FragmentActivity activity = this.fragment.getActivity();
        // The last argument is passed as null, cast to String to pick the intended overload.
        final Bundle salePageArguments = SalePageActivity.createArguments(salePage.SalePageId, this.fragment.categoryId, ShopScope.Shop, (String)null);
        final ActivityNavigator activityNavigator = new ActivityNavigator();
        activityNavigator.enterAnim = R.anim.fragment_fade_in;
        activityNavigator.exitAnim = R.anim.fragment_fade_out;
        activityNavigator.activityClass = SalePageActivity.class;
        activityNavigator.extras = salePageArguments;
        activityNavigator.launch(activity);
    }

    public SalePageClickListener6() {
    }

    public static void openUri(final FragmentActivity activity, final String dataString) {
        final Uri uri = Uri.parse(dataString);
        // Opaque URIs, a scheme not followed by a slash, have a null path and are ignored.
        if (uri == null || uri.getPath() == null) {
            return;
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }


}
