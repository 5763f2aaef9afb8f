package app.ui;

/**
 * The currency sign used in the shop's price texts, e.g. "滿$1000折$100".
 */
public final class CurrencyUtils {

    /**
     * Goes directly before the amount with no space, as in the example above.
     */
    public static final String CURRENCY_SYMBOL = "$";

    private CurrencyUtils() {
    }
}
