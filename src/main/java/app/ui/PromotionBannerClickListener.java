package app.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.data.model.promotion.Promotion;

/**
 * Banner tap. It records an ad click, then opens the promotion by its id.
 */
final class PromotionBannerClickListener implements View.OnClickListener {

    private PromotionBannerView bannerView;
    private Promotion promotion;

    PromotionBannerClickListener(PromotionBannerView bannerView, Promotion promotion) {
        this.bannerView = bannerView;
        this.promotion = promotion;
    }

    @Override
    public final void onClick(View v) {

        bannerView.getContext();
        bannerView.getContext();
        bannerView.getContext();
        AnalyticsTracker.trackUserEvent("ui_action", "ad_click",
                "\u5206\u985e\u9801\u6d3b\u52d5\u8f2a\u64ad");

        Context context = bannerView.getContext();
        // The event is recorded before launching, so a failed launch is still counted.
        DialogFactory.buildPromotionLauncher(promotion.Id, false).launch(context);
    }
}
