package app.ui;

/**
 * Holds the callback contract of an add-to-cart request made from a cart button.
 */
public final class AddToCartHelper {

    private AddToCartHelper() {
    }

    /**
     * Callbacks of one add-to-cart request; the names are the ones the implementations use:
     * isCartAction when the request starts, getEventCategory when it has completed and
     * getIntentAction when its dialog was dismissed.
     */
    public interface AddToCartListener {
        void isCartAction();

        void getEventCategory();

        void getIntentAction();
    }
}
