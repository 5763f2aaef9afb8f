package app.ui;

/**
 * Formats an amount as a price with thousands grouping and no decimals, e.g. 1234.5 gives
 * "$1,235".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(double amount) {
        return String.format("%s%,.0f", CurrencyUtils.CURRENCY_SYMBOL, amount);
    }
}
