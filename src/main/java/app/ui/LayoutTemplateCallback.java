package app.ui;

import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

/**
 * Shows the first login-screen ad from the loaded layout templates in the fragment's ad image.
 * The template is kept as the image's tag for the click handler; no template hides the image.
 */
final class LayoutTemplateCallback implements MemberLoginData.LayoutTemplateCallback {
    private LoginFragment2 fragment;

    LayoutTemplateCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutTemplates(ArrayList<LayoutTemplateData> layoutTemplates) {
        if (this.fragment.adImage == null) {
            return;
        }
        LayoutTemplateData ad = layoutTemplates == null || layoutTemplates.isEmpty() ? null : layoutTemplates.get(0);
        if (ad == null || ad.PicturePath == null || StringHelper.isBlank(ad.PicturePath.FullUrl)) {
            this.fragment.adImage.setVisibility(View.GONE);
            return;
        }
        this.fragment.adImage.setTag(ad);
        this.fragment.adImage.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance(this.fragment.adImage.getContext())
                .load("https:" + ad.PicturePath.FullUrl, this.fragment.adImage);
    }
}
