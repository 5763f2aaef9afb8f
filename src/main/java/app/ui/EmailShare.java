package app.ui;

import com.torlanix.product.SalePageWrapper;

/**
 * Sharing a product by e-mail; the caller builds the subject and body from the content's page.
 */
public final class EmailShare {

    /**
     * No instances; this class only holds the Content type.
     */
    private EmailShare() {
    }

    /** The product page being shared. */
    public static final class Content {
        /**
         * Set once in the constructor.
         */
        public final SalePageWrapper data;

        public Content(SalePageWrapper data) {
            this.data = data;
        }
    }
}
