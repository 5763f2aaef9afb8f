/*
 * Handles a promotion list response for the sale page list fragment. The data is copied into a new
 * list, which is then used in three ways: it sets whether the top bar's left and right items are
 * visible, it is posted on the default EventBus as a SalePageToggleEvent, and it is passed to the
 * header view.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.event.SalePageToggleEvent;

import java.util.ArrayList;

final class PromotionSubscriber extends BaseSubscriber {
    private SalePageListFragment2 listFragment;

    PromotionSubscriber(SalePageListFragment2 fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        PromotionListReturnCode returnCode = (PromotionListReturnCode) o;
        ArrayList<Promotion> list = new ArrayList();
        list.addAll(returnCode.getData());
        listFragment.topBarController.leftVisible = SalePageListFragment2.hasTotalPriceFreeGift(listFragment, list);
        listFragment.topBarController.rightVisible = SalePageListFragment2.hasGiftOrDiscountPromotion(listFragment, list);
        EventBus.getDefault().post(new SalePageToggleEvent(list));
        listFragment.headerView.setPromotions(list);
    }
}
