package app.ui;

import com.torlanix.product.SalePageWrapper;

/**
 * Sharing a sale page as a text message.
 */
public final class MessageShare {

    private MessageShare() {
    }

    public static final class Content {
        /**
         * Only the sale page is held; the message text is built elsewhere.
         */
        public final SalePageWrapper data;

        public Content(SalePageWrapper data) {
            this.data = data;
        }
    }
}
