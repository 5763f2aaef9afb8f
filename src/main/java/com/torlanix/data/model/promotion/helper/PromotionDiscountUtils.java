package com.torlanix.data.model.promotion.helper;

/**
 * Time checks for member promotions. Every time is in milliseconds; "now" is the time the list was
 * made.
 */
public final class PromotionDiscountUtils {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, computed in long arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private PromotionDiscountUtils() {
    }

    /** Whether the promotion has started. */
    public static boolean isPromoteStart(long now, long startTime) {
        // Inclusive: at now == startTime the promotion counts as started.
        return now >= startTime;
    }

    /** Whether the promotion has ended. */
    public static boolean isPromoteEnd(long now, long endTime) {
        // Strict: at now == endTime the promotion has not yet ended, which matches
        // isEndTimeLessThan24hours.
        return now > endTime;
    }

    /** Whether the promotion is still running and ends within the next 24 hours. */
    public static boolean isEndTimeLessThan24hours(long now, long endTime) {
        // For example, an end 86,399,999 ms ahead gives true, and one 86,400,000 ms ahead gives
        // false.
        return endTime >= now && endTime - now < DAY_MILLIS;
    }

    /** Whether the promotion started within the last 24 hours. */
    public static boolean isStartTimeLessThan24hours(long now, long startTime) {
        return now >= startTime && now - startTime < DAY_MILLIS;
    }
}
