/*
 * Minutes-and-seconds countdown display built from four flip-digit views, with colon images
 * between the pairs. After start, a java.util.Timer runs a CountdownTask once a second.
 * TickHandler applies messages on the looper of the thread that built the view: it decrements
 * remainingSeconds and ticks the seconds units digit. That digit's onCountdownEnd override ticks
 * the next digit to the left, in a chain through SecondTensView, MinuteUnitsView and
 * MinuteTensView. A finish message cancels the timer and runs the finish callback, and showDigits
 * sets all four digits directly from remainingSeconds.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Timer;

public class CountDownView extends LinearLayout {
    private ActionCallback2 finishCallback;
    MinuteTensView minuteTens;
    SecondTensView secondTens;
    MinuteUnitsView minuteUnits;
    private SecondUnitsView secondUnits;
    /**
     * Holds the view weakly, so a pending message does not keep a detached countdown alive.
     */
    TickHandler tickHandler;
    private boolean counting;
    int remainingSeconds;
    /**
     * Null after stop or finish; start creates a new one, since a cancelled Timer cannot schedule
     * again.
     */
    public Timer timer;

    static final class TickHandler extends Handler {
        private final WeakReference<CountDownView> outer;

        public TickHandler(CountDownView newOuter) {
            outer = new WeakReference<CountDownView>(newOuter);
        }

        @Override
        public final void handleMessage(Message msg) {
            CountDownView countdown = outer.get();

            switch (msg.what) {
                // What 0 is one elapsed second: only the seconds units digit is ticked here, and
                // carries reach the other digits through their onCountdownEnd overrides.
                case 0: {
                    countdown.remainingSeconds--;
                    countdown.secondUnits.tick();
                    return;
                }
                // What 1 ends the countdown: the timer is cancelled and cleared first, so a later
                // start builds a fresh one, and then the callback runs if one is set.
                case 1: {
                    if (countdown.timer != null) {
                        countdown.timer.cancel();
                        countdown.timer = null;
                    }

                    countdown.setCountDown(false);
                    countdown.setCountDown(false);

                    if (countdown.finishCallback != null) {
                        countdown.finishCallback.execute();
                    }

                    return;
                }
                default: {
                    return;
                }
            }
        }
    }

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    private void init(Context context) {
        // Created before anything else, so it binds to the looper of the thread building the view.
        tickHandler = new TickHandler(this);
        // Starts at 600 seconds, ten minutes; a value set later also redraws the digits built
        // here.
        setStartTime(600);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        ImageView img = new ImageView(context);
        img.setImageResource(R.drawable.count_down_hr_colon);

        // Minutes group: a background strip holding the two minute digits, with a colon image
        // layered over it in the same RelativeLayout.
        RelativeLayout rlt1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlt1LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlt1LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlt1.setLayoutParams(rlt1LayoutParams);

        RelativeLayout rlt2 = new RelativeLayout(context);
        rlt2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // One params object is shared by both strips and all four digits: wrap content, centred.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.CENTER;

        LinearLayout linear1 = new LinearLayout(context);
        linear1.setOrientation(LinearLayout.HORIZONTAL);
        linear1.setBackgroundResource(R.drawable.bg_countdown);
        linear1.setLayoutParams(ll);

        LinearLayout linear2 = new LinearLayout(context);
        linear2.setOrientation(LinearLayout.HORIZONTAL);
        linear2.setBackgroundResource(R.drawable.bg_countdown);
        linear2.setLayoutParams(ll);

        minuteTens = new MinuteTensView(this, context);
        // Tens places get 5 and units places get 9, the largest digit each place takes in an mm:ss
        // display.
        minuteTens.resetNumber = 5;
        minuteTens.digitCount = 0;
        minuteUnits = new MinuteUnitsView(this, context);
        minuteUnits.resetNumber = 9;
        minuteUnits.digitCount = 0;

        minuteTens.setGravity(Gravity.CENTER);
        minuteUnits.setGravity(Gravity.CENTER);

        minuteTens.setLayoutParams(ll);
        minuteUnits.setLayoutParams(ll);

        linear1.addView(minuteTens);
        linear1.addView(minuteUnits);
        linear1.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams img1RlLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        img1RlLp.addRule(RelativeLayout.CENTER_VERTICAL);
        img.setLayoutParams(img1RlLp);

        rlt1.addView(linear1);
        rlt1.addView(img);
        rlt1.setGravity(Gravity.CENTER);
        addView(rlt1);

        secondTens = new SecondTensView(this, context);

        // The middle colon is a direct child, placed between the minute and second groups.
        ImageView img2 = new ImageView(context);
        img2.setImageResource(R.drawable.count_down_hr_colon2);
        addView(img2);

        secondTens.resetNumber = 5;
        secondTens.digitCount = 0;
        secondUnits = new SecondUnitsView(this, context);
        secondUnits.resetNumber = 9;
        secondUnits.digitCount = 0;

        ImageView img3 = new ImageView(context);
        img3.setImageResource(R.drawable.count_down_hr_colon);
        RelativeLayout.LayoutParams img3RlLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        img3RlLp.addRule(RelativeLayout.CENTER_VERTICAL);
        img3.setLayoutParams(img3RlLp);

        secondTens.setLayoutParams(ll);
        secondUnits.setLayoutParams(ll);
        linear2.addView(secondTens);
        linear2.addView(secondUnits);
        linear2.setGravity(Gravity.CENTER);
        rlt2.addView(linear2);
        rlt2.addView(img3);
        rlt2.setGravity(Gravity.CENTER);
        addView(rlt2);

        // Needed here because the earlier setStartTime ran before secondUnits existed, and so it
        // skipped drawing.
        showDigits();

        if (timer == null) {
            timer = new Timer();
        }

        invalidate();
    }

    public void setCountDownFinishedCallback(ActionCallback2 finishedCallback) {
        finishCallback = finishedCallback;
    }

    public void setStartTime(int startTime) {
        remainingSeconds = startTime;
        if (secondUnits != null) {
            showDigits();
        }
    }

    private void showDigits() {
        // Whole minutes: 600 s gives 10, so the else branch shows 1 and 0; 75 s gives 1, shown as
        // 0 and 1.
        int ml = remainingSeconds / 60;

        if (ml < 10) {
            minuteTens.setNumberImmediately(0);
            minuteUnits.setNumberImmediately(ml);
            minuteTens.setHook(false);
            minuteTens.setHook(false);
        } else {
            minuteTens.setHook(true);
            minuteUnits.setHook(true);
            // Minutes are taken modulo 60, so 3600 s or more wraps around: 3600 s shows 00.
            minuteTens.setNumberImmediately((ml % 60) / 10);
            minuteUnits.setNumberImmediately((ml % 60) % 10);
        }

        // In the else branch the seconds are remainingSeconds modulo 60: 75 s shows 1 and 5, and
        // 600 s shows 0 and 0; below 10 s, setHook gets false.
        if (remainingSeconds < 10) {
            secondTens.setNumberImmediately(0);
            secondUnits.setNumberImmediately(remainingSeconds);
            secondTens.setHook(false);
            secondUnits.setHook(false);
        } else {
            secondTens.setHook(true);
            secondUnits.setHook(true);
            secondTens.setNumberImmediately((remainingSeconds % 60) / 10);
            secondUnits.setNumberImmediately((remainingSeconds % 60) % 10);
        }
    }

    public synchronized void setCountDown(boolean countDown) {
        counting = countDown;
    }

    /**
     * Ticks once a second on the timer until the finish message arrives.
     */
    public void start() {
        // Recreated when stop or the finish message has cancelled and cleared the previous one.
        if (timer == null) {
            timer = new Timer();
        }
        setCountDown(true);
        // The first run comes after one second, and then once a second after that.
        timer.schedule(new CountdownTask(this), 1000L, 1000L);
    }

    public void stop() {
        // Cancelling discards the scheduled ticks; unlike the finish message, this does not run
        // the finish callback.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setCountDown(false);
    }
}

/*
 * MinuteTensView, MinuteUnitsView, SecondTensView, SecondUnitsView have same
 * structure, if there is any change for one, remember to change the other
 * accordingly.
 */
