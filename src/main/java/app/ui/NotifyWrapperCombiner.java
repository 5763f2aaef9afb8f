/*
 * Pairs a shop introduction with a message list into one NotifyWrapper; MessageFragment uses it as
 * the combining function when its two network results are merged.
 */
package app.ui;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

import rx.functions.Func2;

final class NotifyWrapperCombiner implements Func2<ShopIntroduction, ArrayList<NotifyMessage>,
                    NotifyWrapper> {

    private MessageFragment owner;

    NotifyWrapperCombiner(MessageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public NotifyWrapper call(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        return new NotifyWrapper(shopIntroduction, messages);
    }
}
