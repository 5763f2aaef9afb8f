package app.ui;

import com.torlanix.product.SalePageWrapper;

/**
 * Sharing a sale page as a link (title, page URL and picture).
 */
public final class LinkShare {

    private LinkShare() {
    }

    public static final class Content {
        public final SalePageWrapper data;

        public Content(SalePageWrapper data) {
            this.data = data;
        }

        /**
         * The sale page title, or "" when it has none.
         */
        public final String getTitle() {
            return this.data.title == null ? "" : this.data.title;
        }
    }
}
