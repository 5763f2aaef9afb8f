/*
 * Reacts to taps inside the info module list. An item tap opens that item's sale page. An image
 * tap opens a full-screen picture pager. A link tapped inside a WebView goes to the URL router.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

final class InfoModuleCallback implements InfoModuleAdapter.InfoModuleListener {
    private InfoModuleDetailFragment fragment;

    InfoModuleCallback(InfoModuleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(InfoModuleCommonDetailDataItemList item) {
        FragmentActivity activity = fragment.getActivity();
        // The sale page id is unboxed with intValue(), so an item with a null id throws before
        // anything is launched.
        Bundle arguments = SalePageActivity.createArguments(item.getSalePageId().intValue(), -1, ShopScope.Shop, null);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = (R.anim.anim_slide_in_from_right);
        navigator.exitAnim = (R.anim.anim_slide_out_to_left);
        navigator.activityClass = (SalePageActivity.class);
        navigator.extras = arguments;
        navigator.launch(activity);
        // The event is tracked after the launch call, so no event is sent if launching throws.
        AnalyticsTracker.trackUserEvent(fragment.getString(R.string.salepage_actions), fragment.getString(R.string.click), fragment.getString(R.string.infomodule_actions_gift));
    }

    @Override
    public final void onImageClick(ArrayList<String> imageUrls, int position) {
        InfoModuleDetailFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), LargePicturePagerActivity.class);
        intent.putExtra("com.torlanix.product.extra.imageUrls", imageUrls);
        intent.putExtra("com.torlanix.product.extra.imageIndex", position);
        // The cast to Parcelable selects one putExtra overload for the null description, which a
        // bare null could not do.
        intent.putExtra("com.torlanix.product.extra.pictureDescription", (Parcelable) null);
        // Request code 1 sends the pager's result back to this fragment's onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public final boolean onUrlClick(WebView view, String url) {
        // Returns true unless RouteUrlHandler.handle throws; in that case it returns false,
        // telling the caller the URL was not handled.
        boolean handled = true;

        new PendingRequest();
        UrlAction action = new RouteUrlHandler();
        try {
            action.handle(fragment.getActivity(), null, view, url);
        } catch (Exception e) {
            handled = false;
            e.getMessage();
        }

        return handled;
    }
}
