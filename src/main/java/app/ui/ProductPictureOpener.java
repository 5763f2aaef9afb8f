/*
 * Opens LargePicturePagerActivity when a product picture is tapped, passing the image URL list and
 * the tapped index as intent extras.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

final class ProductPictureOpener implements LargePictureAdapter.OnPictureClickListener {
    private SalePageInfoFragment host;

    ProductPictureOpener(SalePageInfoFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onPictureClicked(ArrayList<String> images, int imageIndex, LargePicturePagerActivity.PictureDescription pictureDescription) {
        FragmentActivity activity = host.getActivity();
        // A detached fragment has no activity, so the tap is dropped.
        if (activity == null) {
            return;
        }
        Intent intent;
        (intent = new Intent(activity, LargePicturePagerActivity.class))
                .putExtra("com.torlanix.product.extra.imageUrls", images);
        intent.putExtra("com.torlanix.product.extra.imageIndex", imageIndex);
        intent.putExtra("com.torlanix.product.extra.pictureDescription", (Parcelable) null);
        // Started from the fragment with request code 1, so the result comes back to the
        // fragment's onActivityResult.
        host.startActivityForResult(intent, 1);
    }
}
