/*
 * On click, builds a URL for every sale page image by prefixing "https:" and appending ".png" to
 * its PicUrl, then passes the list and this image's index to the picture listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

final class SalePageImageClickListener implements View.OnClickListener {

    private LargePictureAdapter model;
    private int index;

    SalePageImageClickListener(LargePictureAdapter model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, no URLs are built.
        if (model.mListener == null) {return;}
        ArrayList<String> uriList = new ArrayList<>();
        for (int i = 0, count = model.imageUrls.size(); i < count; i ++) {
            uriList.add("https:" + ((SalePageImage) model.imageUrls.get(i)).PicUrl + ".png");
        }
        model.mListener.onPictureClicked(uriList, index, null);
    }
}
