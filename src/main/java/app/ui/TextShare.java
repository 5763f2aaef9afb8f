package app.ui;

import com.torlanix.product.SalePageWrapper;

/**
 * Sharing a sale page as plain text.
 */
public final class TextShare {

    /**
     * Never instantiated; the class only groups Content.
     */
    private TextShare() {
    }

    /**
     * The sale page whose title, price and id go into the shared text.
     */
    public static final class Content {
        public final SalePageWrapper data;

        public Content(SalePageWrapper data) {
            this.data = data;
        }
    }
}
