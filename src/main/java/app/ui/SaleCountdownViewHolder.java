/*
 * Row for a promotion's date or countdown. bind keeps the promotion data and refreshes. onRefresh
 * splits the time left until the end into days, hours, minutes and seconds and asks
 * PriceViewHolder for a level. It then shows the date range or a countdown, or calls the
 * listener's onLoadMore. As a Refreshable it can be refreshed again without rebinding.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class SaleCountdownViewHolder extends PromotionViewHolder2 implements Refreshable {

    private PromotionV2Data promotionData;

    private final View countdownLayout;
    private final PriceViewHolder countdownTimer;
    private final TextView dateView;
    private PromotionAdapter3.Listener listener;

    public SaleCountdownViewHolder(View itemView, PromotionAdapter3.Listener listener) {
        super(itemView);
        dateView = itemView.findViewById(R.id.promotion_date);
        countdownLayout = itemView.findViewById(R.id.promotion_countdown);
        countdownTimer = new PriceViewHolder(itemView);
        this.listener = listener;
    }

    @Override
    public final void bind(Object item, int position) {
        PromotionDetailsItem item1 = (PromotionDetailsItem) item;
        promotionData = item1.detail.getData();

        onRefresh();
    }

    @Override
    public final void onRefresh() {
        Calendar current = Calendar.getInstance();
        // Milliseconds from now until the end time; an end time already past gives a negative
        // value.
        CountdownTime time = toCountdown(promotionData.getEndDateTime().getTimeLong() - current.getTimeInMillis());
        int level = PriceViewHolder.resolveLevel(time);

        String startTime = promotionData.getStartDateTime().getTime();
        String timezone = promotionData.getStartDateTime().getTimezone();
        String endTime = promotionData.getEndDateTime().getTime();

        if (level == PriceViewHolder.PriceLevel.ONE) {
            itemView.getContext();
            dateView.setText(String.format("%s ~ %s", AppUtil.formatTime(startTime, timezone), AppUtil.formatTime(endTime, timezone)));
            dateView.setVisibility(View.VISIBLE);
            countdownLayout.setVisibility(View.GONE);
        } else if (level == PriceViewHolder.PriceLevel.SIX) {
            listener.onLoadMore();
            countdownLayout.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.VISIBLE);
            countdownTimer.bind(time);
        }
    }

    private static CountdownTime toCountdown(long millisUntilFinished) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Each unit is taken out before the next is computed. For example, 90,061,000 ms gives 1
        // day, which leaves 3,661,000; then 1 hour, which leaves 61,000; then 1 minute and 1
        // second. A negative input gives zero or negative parts.
        long days = timeUnit.toDays(millisUntilFinished);
        millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

        long hours = timeUnit.toHours(millisUntilFinished);
        millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

        long minutes = timeUnit.toMinutes(millisUntilFinished);
        millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = timeUnit.toSeconds(millisUntilFinished);

        return new CountdownTime(days, hours, minutes, seconds);
    }

    /**
     * Holds the four parts; it is passed to PriceViewHolder for both the level and the display.
     */
    public static final class CountdownTime {
        public long days;
        public long hours;
        public long minutes;
        public long seconds;
        public CountdownTime(long days, long hours, long minutes, long seconds) {
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }
    }

}
