/*
 * Renders a countdown as up to three two-digit groups, each made of a tens view, a ones view and a
 * separator. resolveLevel turns the remaining days, hours, minutes and seconds into a level. bind
 * uses that level to decide which groups are shown and which digits they carry, and showDigits
 * fills each tens view. bind first makes every view visible again, so a reused holder never keeps
 * groups that an earlier bind hid.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class PriceViewHolder {
    private final View rootView;
    private final TextView firstTens;
    private final TextView firstOnes;
    private final TextView firstSeparator;
    private final TextView secondTens;
    private final TextView secondOnes;
    private final TextView secondSeparator;
    private final TextView thirdTens;
    private final TextView thirdOnes;
    private final TextView thirdSeparator;

    /**
     * The nine digit and separator views are looked up only once here. The passed view must
     * contain every id; a missing one leaves a null field, and bind then fails on its first use.
     */
    public PriceViewHolder(View view) {
        rootView = view;
        firstTens = (TextView) view.findViewById(R.id.app_view_price_first_tens);
        firstOnes = (TextView) view.findViewById(R.id.app_view_price_first_ones);
        firstSeparator = (TextView) view.findViewById(R.id.app_view_price_first_separator);
        secondTens = (TextView) view.findViewById(R.id.app_view_price_second_tens);
        secondOnes = (TextView) view.findViewById(R.id.app_view_price_second_ones);
        secondSeparator = (TextView) view.findViewById(R.id.app_view_price_second_separator);
        thirdTens = (TextView) view.findViewById(R.id.app_view_price_third_tens);
        thirdOnes = (TextView) view.findViewById(R.id.app_view_price_third_ones);
        thirdSeparator = (TextView) view.findViewById(R.id.app_view_price_third_separator);
    }

    public static final class PriceLevel {

        // days >= 1: shows hours only
        public static final int ONE = 1;
        // Displays hours:minutes:seconds (3 <= hours < 24)
        public static final int TWO = 2;
        // Displays minutes:seconds (1 <= hours < 3)
        public static final int THREE = 3;
        // Displays seconds (hours < 1, minutes >= 1)
        public static final int FOUR = 4;
        // Only seconds left; bind shows them as in FOUR
        public static final int FIVE = 5;
        // No countdown!
        public static final int SIX = 6;
        private static final int[] VALUES = new int[]{1, 2, 3, 4, 5, 6};

        /**
         * Returns a copy, so a caller can change the array without altering the shared VALUES.
         */
        public static int[] values() {
            return (int[]) VALUES.clone();
        }

        protected PriceLevel() {
        }
    }

    /**
     * Picks the display level for the remaining time.
     */
    public static int resolveLevel(SaleCountdownViewHolder.CountdownTime price) {
        // The checks run top to bottom and the first match wins, so days >= 1 gives ONE whatever
        // the hours are. Example: 0 days, 2 hours, 15 minutes, 8 seconds skips ONE and TWO and
        // lands on THREE. A time that no branch catches, such as all zeros, or 24 or more hours
        // with 0 days, falls through to SIX.
        long days = price.days;
        long hours = price.hours;
        long minutes = price.minutes;
        long seconds = price.seconds;
        if (days >= 1) {
            return PriceLevel.ONE;
        } else if (hours < 24 && hours >= 3) {
            return PriceLevel.TWO;
        } else if (hours < 3 && hours >= 1) {
            return PriceLevel.THREE;
        } else if (hours < 1 && minutes >= 1) {
            return PriceLevel.FOUR;
        } else if (hours == 0 && minutes == 0 && seconds > 0) {
            return PriceLevel.FIVE;
        } else {
            return PriceLevel.SIX;
        }
    }

    public final void bind(SaleCountdownViewHolder.CountdownTime updatedPrice) {
        final int level = resolveLevel(updatedPrice);
        // Reset views visibility and height before binding the level
        firstTens.setVisibility(View.VISIBLE);
        firstOnes.setVisibility(View.VISIBLE);
        firstSeparator.setVisibility(View.VISIBLE);

        secondTens.setVisibility(View.VISIBLE);
        secondOnes.setVisibility(View.VISIBLE);
        secondSeparator.setVisibility(View.VISIBLE);

        thirdTens.setVisibility(View.VISIBLE);
        thirdOnes.setVisibility(View.VISIBLE);
        thirdSeparator.setVisibility(View.VISIBLE);

        // The cast assumes the root is laid out by a RecyclerView; params from any other parent
        // throw ClassCastException. Setting WRAP_CONTENT undoes any fixed height the root was
        // given elsewhere.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(params);

        long hours = updatedPrice.hours;
        long minutes = updatedPrice.minutes;
        long seconds = updatedPrice.seconds;

        switch (level) {
            case PriceLevel.ONE:
                // ONE shows only the hours and hides the other groups; days are never rendered.
                // Example: 2 days 7 hours shows just 7, with its tens view hidden.
                showDigits(firstTens, hours);

                firstOnes.setText("" + hours % 10);

                secondTens.setVisibility(View.GONE);
                secondOnes.setVisibility(View.GONE);
                secondSeparator.setVisibility(View.GONE);
                thirdTens.setVisibility(View.GONE);
                thirdOnes.setVisibility(View.GONE);
                thirdSeparator.setVisibility(View.GONE);

                break;
            case PriceLevel.TWO:
                // TWO fills all three groups. Example: 5 h 42 m 9 s shows a hidden tens and 5,
                // then 4 and 2, then a hidden tens and 9.
                showDigits(firstTens, hours);

                firstOnes.setText("" + hours % 10);

                showDigits(secondTens, minutes);

                secondOnes.setText("" + minutes % 10);

                showDigits(thirdTens, seconds);

                thirdOnes.setText("" + seconds % 10);
                break;
            case PriceLevel.THREE:
                firstTens.setVisibility(View.GONE);
                firstOnes.setVisibility(View.GONE);
                firstSeparator.setVisibility(View.GONE);

                showDigits(secondTens, minutes);

                secondOnes.setText("" + minutes % 10);

                showDigits(thirdTens, seconds);

                thirdOnes.setText("" + seconds % 10);
                break;
            // FOUR and FIVE share this branch and keep only the seconds group, so 3 minutes 20
            // seconds left shows 20.
            case PriceLevel.FOUR:
            case PriceLevel.FIVE:
                firstTens.setVisibility(View.GONE);
                firstOnes.setVisibility(View.GONE);
                firstSeparator.setVisibility(View.GONE);

                secondTens.setVisibility(View.GONE);
                secondOnes.setVisibility(View.GONE);
                secondSeparator.setVisibility(View.GONE);

                showDigits(thirdTens, seconds);

                thirdOnes.setText("" + seconds % 10);
                break;
            // Level SIX leaves text as it was, though every view has already been made
            // visible above.
            default:
                break;
        }
    }

    /**
     * Shows the tens digit, hidden when it is 0.
     */
    private static void showDigits(TextView textView, long digits) {
        // Integer division gives the tens digit for values below 100: 42 gives 4, and 7 gives 0,
        // which hides the view. The text is set even when the view is hidden, so a later VISIBLE
        // shows the current digit.
        long result = digits / 10;
        if (result == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText("" + result);
    }
}
