/*
 * Parses a photo JSON response for the image pager and collects image source URLs. It then builds
 * the pager's adapter and updates the page counter and the loading bar.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBAttachment;
import com.torlanix.data.model.fanpage.FBPhotoData;
import com.torlanix.data.model.fanpage.FBPhotos;
import com.torlanix.data.model.fanpage.FBSubPhoto;

import java.util.ArrayList;

final class PhotoAttachmentSubscriber extends BaseSubscriber {
    private ImagePagerActivity holder;

    PhotoAttachmentSubscriber(ImagePagerActivity holder) {
        super();

        this.holder = holder;
    }

    @Override
    public final void onNext(Object data) {
        String jsonString = (String)data;
        ArrayList imagePaths = new ArrayList();
        FanPageContract.FanPageImageUrlResolver resolver = new FanPageContract.FanPageImageUrlResolver();
        resolver.resolve(holder.token);
        // The JSON is parsed as an attachment list and only its first entry is read, so at least
        // one entry is expected.
        FBPhotos obj = GsonHolder.gson.fromJson(jsonString, FBPhotos.class);
        FBAttachment objAttach = obj.getData().get(0);
        // Without sub-attachments, the text is parsed a second time as a single-photo shape and
        // its first photo gives one URL. Otherwise every sub-attachment adds one URL in order, so
        // three sub-photos give three pages.
        if(objAttach.getSubAttachment() == null) {
            FBSubPhoto objSub = GsonHolder.gson.fromJson(jsonString, FBSubPhoto.class);
            FBPhotoData objPhoto = objSub.getData().get(0);
            imagePaths.add(objPhoto.getMedia().getImage().getSrc());
        } else {
            for(int i = 0; i < obj.getData().get(0).getSubAttachment().getData().size(); ++i) {
                FBPhotoData objPhoto = obj.getData().get(0).getSubAttachment().getData().get(i);
                imagePaths.add(objPhoto.getMedia().getImage().getSrc());
            }
        }

        // The adapter is stored on the activity before the counter reads its count, so the text
        // starts from index 0 of that many.
        holder.presenter = new ImageRepository(holder, imagePaths, holder);
        holder.pageCountText.setText(holder.formatPageCount(0, holder.presenter.getCount()));
        holder.imagePager.setAdapter(holder.presenter);
        holder.loadingBar.setVisibility(View.GONE);
    }
}
